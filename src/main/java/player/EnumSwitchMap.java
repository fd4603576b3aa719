package player;

import playback.PlaybackState;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$playback$PlaybackState;

    static {
        // Sized by PlaybackState's value count. Ordinals 3 (ERROR) and 4 (COMPLETE) map to cases 1
        // and 2, and every other ordinal stays 0.
        int[] map = new int[PlaybackState.values().length];
        try {
            map[PlaybackState.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PlaybackState.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$playback$PlaybackState = map;
    }
}
