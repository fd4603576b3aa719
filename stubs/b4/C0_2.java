package b4;

import android.content.Context;

import java.util.ArrayList;


/**
 * Stand-in for the mobile-ads SDK's settings manager singleton (obfuscated name b4.C0_2), e() = instance:
 * a = initialising, c = initialised, d / e = locks, f = settings service (AdsSettingsService), g = request configuration (RequestConfiguration);
 * a(context) creates the service, n(context) initialises (completion reaches the listener given to the service).
 * The billing code reuses the same obfuscated class, with its own no-argument instances, as billing-flow
 * parameters in the same fields (a, c flags; b, d, e, f, g values), hence the plain Object fields.
 */
public final class C0_2 {
    private static C0_2 instance;

    public boolean a;
    public Object b;
    public boolean c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public C0_2() {
    }

    public static synchronized C0_2 e() {
        if (instance == null) {
            C0_2 manager = new C0_2();
            manager.d = new Object();
            manager.e = new Object();
            manager.g = new com.google.android.gms.ads.RequestConfiguration(-1, -1, null, new ArrayList<>(), 0);
            instance = manager;
        }
        return instance;
    }

    /** creates the settings service if there is none yet */
    public void a(Context context) {
        if (f == null) {
            f = new com.google.android.gms.ads.internal.client.NoAdsSettingsService();
        }
    }

    /** initialise */
    public void n(Context context) {
        a(context);
        ((com.google.android.gms.ads.internal.client.NoAdsSettingsService) f).initialize();
    }
}
