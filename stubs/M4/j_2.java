package M4;

import android.app.Activity;

/** Stand-in for the consent SDK's ConsentForm (obfuscated name M4.j_2): a(activity, listener) shows it; it dismisses at once with no error. */
public class j_2 {
    public void a(Activity activity, Object dismissedListener) {
        D_2.a.post(new k_2(dismissedListener, -1));
    }
}
