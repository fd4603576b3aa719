package M4;

/**
 * Stand-in for the consent SDK's lazy provider (obfuscated name M4.Q_2): h_4() = get(), the value
 * of its source (another provider is asked once; anything else is the value itself).
 */
public class Q_2 {
    private final Object source;
    private Object value;
    private boolean resolved;

    public Q_2(Object source) {
        this.source = source;
    }

    public synchronized Object h_4() {
        if (!resolved) {
            value = source instanceof Q_2 ? ((Q_2) source).h_4() : source;
            resolved = true;
        }
        return value;
    }
}
