package util;

/** Stand-in for a library holder of a current state number (obfuscated name util.PlayerState): getState(). */
public class PlayerState {
    public int state;

    public int getState() {
        return state;
    }
}
