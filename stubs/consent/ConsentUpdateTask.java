package consent;

import android.app.Activity;

/** Stand-in for the consent SDK's requestConsentInfoUpdate work under its readable name (same as M4.Y_2). */
public class ConsentUpdateTask extends M4.Y_2 {
    public ConsentUpdateTask(ConsentManager manager, Activity activity, com.google.android.ump.ConsentRequestParameters params, Object successListener, Object failureListener, int kind) {
        super(manager, activity, params, successListener, failureListener, kind);
    }
}
