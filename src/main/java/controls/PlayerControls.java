package controls;

import layout.ControlsLayoutBinding;

/** The player screen's controls, reached through their binding. */
public final class PlayerControls {
    public final ControlsLayoutBinding binding;

    public PlayerControls(ControlsLayoutBinding binding) {
        this.binding = binding;
    }
}
