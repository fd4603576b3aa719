package player;

import state.PlayerState;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$state$PlayerState;

    static {
        // Sized by PlayerState's value count. Ordinals 3 and 4 map to cases 1 and 2, and every
        // other ordinal stays 0.
        int[] iArr = new int[PlayerState.values().length];
        try {
            iArr[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$state$PlayerState = iArr;
    }
}
