package consent;

/**
 * Stand-in for the consent SDK's form-loader factory: built
 * from the form's context, store, executor and request providers; get() gives the loader.
 */
public final class ConsentLoaderFactory extends ConsentProvider {
    public ConsentLoaderFactory(Object context, ConsentProvider loaderProvider, ConsentProvider contextProvider,
                           ConsentProvider executor, Object form, Object requestTask) {
        super(null);
    }

    @Override
    public Object get() {
        return new ConsentLoader();
    }
}
