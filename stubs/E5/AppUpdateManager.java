package E5;

import android.content.Context;

/** Stand-in for Play Core's AppUpdateManager as MainActivity names it; the same object as E5.e_2. */
public class AppUpdateManager extends e_2 {
    public AppUpdateManager(Context context) {
        super(context);
    }
}
