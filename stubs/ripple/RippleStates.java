package ripple;

/** Stand-in for Material's RippleUtils state sets (obfuscated name ripple.RippleStates): STATE_SET = pressed. */
public final class RippleStates {
    public static final int[] STATE_SET = {android.R.attr.state_pressed};

    private RippleStates() {
    }
}
