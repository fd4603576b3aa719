package consent;

/**
 * Stand-in for the consent SDK's lazy provider: get() = the value of its source (another provider is asked once;
 * anything else is the value itself).
 */
public class ConsentProvider {
    private final Object source;
    private Object value;
    private boolean resolved;

    public ConsentProvider(Object source) {
        this.source = source;
    }

    /** DoubleCheck.provider: a provider that asks its source once. */
    public static ConsentProvider provider(Object source) {
        return new ConsentProvider(source);
    }

    public synchronized Object get() {
        if (!resolved) {
            value = source instanceof ConsentProvider ? ((ConsentProvider) source).get() : source;
            resolved = true;
        }
        return value;
    }
}
