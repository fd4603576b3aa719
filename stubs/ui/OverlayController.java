package ui;

import java.util.ArrayList;

/** Stand-in for a library controller with a list of callbacks (obfuscated name ui.OverlayController): callbacks.register(runnable). */
public class OverlayController {
    public final Callbacks callbacks = new Callbacks();

    /** The registered callbacks. */
    public static class Callbacks {
        public final ArrayList<Runnable> registered = new ArrayList<>();

        public void register(Runnable callback) {
            registered.add(callback);
        }
    }
}
