/*
 * Kotlin-style one-argument callback that takes a Boolean and returns Unit; its construction-time
 * mode decides whether the value is dropped or written to the app-wide ad flag.
 */
package app.ui.listeners;

import com.jalterio.Applications;

// Mode 0 ignores the value, mode 1 stores it in Applications.adShowing.
public final class AdFlagUpdater extends kotlin.jvm.internal.Lambda<Object> implements L7.l_2 {
    public static final AdFlagUpdater NO_OP = new AdFlagUpdater(1, 0);
    public static final AdFlagUpdater SET_AD_FLAG = new AdFlagUpdater(1, 1);
    public final int mode;

    public AdFlagUpdater(int i, int i2) {
        super(i);
        this.mode = i2;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                return kotlin.Unit.INSTANCE;
            // Any mode other than 0 lands here, not only 1.
            default:
                Applications.adShowing = (Boolean) obj;
                return kotlin.Unit.INSTANCE;
        }
    }
}
