package M4;

import android.app.Activity;


/**
 * Stand-in for the consent SDK's requestConsentInfoUpdate work (obfuscated name M4.Y_2): the
 * update succeeds at once (consent not required) and the success listener is told.
 */
public class Y_2 implements Runnable {
    public final c_2 component;
    public final Activity activity;
    public final com.google.android.ump.ConsentRequestParameters params;
    public final Object successListener;
    public final Object failureListener;
    public final int kind;

    public Y_2(c_2 component, Activity activity, com.google.android.ump.ConsentRequestParameters params, Object successListener, Object failureListener, int kind) {
        this.component = component;
        this.activity = activity;
        this.params = params;
        this.successListener = successListener;
        this.failureListener = failureListener;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((com.google.android.ump.ConsentInformation) component.g.h_4()).markUpdated(params);
        if (successListener instanceof com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener) {
            ((com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener) successListener).onConsentInfoUpdateSuccess();
        }
    }
}
