package consent;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Stand-in for the consent SDK's form loader under its readable name (same object as M4.l_2):
 * formProvider gives the form to show (none: consent is not required), storeProvider the store;
 * build() loads a form (nothing to load).
 */
public class ConsentFormBuilder extends M4.l_2 {
    public final ConsentProvider formProvider;
    public final ConsentProvider storeProvider;

    public ConsentFormBuilder(Executor executor, ConsentManager manager) {
        super(executor);
        this.formProvider = new ConsentProvider(null);
        this.storeProvider = new ConsentProvider(new ConsentStore(manager));
    }

    public void build() {
        Log.d("UserMessagingPlatform", "No consent form to load: consent is not required.");
    }
}
