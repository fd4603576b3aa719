package consent;

/** Stand-in for the consent SDK's lazy provider under its readable name: get() = M4.Q_2.h_4(). */
public class ConsentProvider extends M4.Q_2 {
    public ConsentProvider(Object source) {
        super(source);
    }

    /** DoubleCheck.provider: a provider that asks its source once. */
    public static ConsentProvider provider(Object source) {
        return new ConsentProvider(source);
    }

    public Object get() {
        return h_4();
    }
}
