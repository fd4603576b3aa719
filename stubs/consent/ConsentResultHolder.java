package consent;

/** Stand-in for the consent SDK's delegate provider: provider is set once; get() asks it. */
public class ConsentResultHolder {
    public ConsentProvider provider;

    public Object get() {
        if (provider == null) {
            throw new IllegalStateException();
        }
        return provider.get();
    }
}
