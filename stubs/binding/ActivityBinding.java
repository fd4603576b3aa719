package binding;

import consent.ConsentLoader;
import consent.ConsentProvider;

/**
 * Stand-in for the consent SDK's form-loader factory (obfuscated name binding.ActivityBinding): built
 * from the form's context, store, executor and request providers; get() gives the loader.
 */
public final class ActivityBinding extends ConsentProvider {
    public ActivityBinding(Object context, ConsentProvider loaderProvider, ConsentProvider contextProvider,
                           ConsentProvider executor, Object form, Object requestTask) {
        super(null);
    }

    @Override
    public Object get() {
        return new ConsentLoader();
    }
}
