/*
 * The update never fails here: run() records the parameters on the shared ConsentInformation and
 * calls only a success listener of the SDK's type, never the failure listener.
 */
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/**
 * Stand-in for the consent SDK's requestConsentInfoUpdate work: the update succeeds at once (consent not required)
 * and the success listener is told.
 */
public class ConsentUpdateTask implements Runnable {
    public final ConsentManager component;
    public final Activity activity;
    public final ConsentRequestParameters params;
    public final Object successListener;
    public final Object failureListener;
    public final int kind;

    public ConsentUpdateTask(ConsentManager component, Activity activity, ConsentRequestParameters params, Object successListener, Object failureListener, int kind) {
        this.component = component;
        this.activity = activity;
        this.params = params;
        this.successListener = successListener;
        this.failureListener = failureListener;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ConsentInformation) component.informationProvider.get()).markUpdated(params);
        if (successListener instanceof ConsentInformation.OnConsentInfoUpdateSuccessListener) {
            ((ConsentInformation.OnConsentInfoUpdateSuccessListener) successListener).onConsentInfoUpdateSuccess();
        }
    }
}
