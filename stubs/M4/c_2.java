package M4;

import android.content.Context;

import consent.ConsentManager;

import java.util.concurrent.Executor;

/**
 * Stand-in for the consent SDK's component holder (obfuscated name M4.c_2): b(context) = the
 * instance; c = its executor (runs on the main thread), e = form-loader provider, g =
 * ConsentInformation provider. The same object as consent.ConsentManager.getInstance.
 */
public class c_2 {
    public Executor c;
    public Q_2 e;
    public Q_2 g;

    public static c_2 b(Context context) {
        return ConsentManager.getInstance(context);
    }
}
