package consent;

import android.util.Log;

import com.google.android.ump.ConsentForm;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's form loader: executor, shownForm = the form being shown, availableForm = the form
 * available to show (both empty: no form is needed); formProvider gives the form to show (none: consent is not
 * required), storeProvider the store; build() loads a form (nothing to load).
 */
public class ConsentFormBuilder {
    public final Executor executor;
    public final AtomicReference<ConsentForm> shownForm = new AtomicReference<>();
    public final AtomicReference<ConsentForm> availableForm = new AtomicReference<>();
    public final ConsentProvider formProvider;
    public final ConsentProvider storeProvider;

    public ConsentFormBuilder(Executor executor, ConsentManager manager) {
        this.executor = executor;
        this.formProvider = new ConsentProvider(null);
        this.storeProvider = new ConsentProvider(new ConsentStore(manager));
    }

    public void build() {
        Log.d("UserMessagingPlatform", "No consent form to load: consent is not required.");
    }
}
