package M4;

/**
 * Stand-in for the consent SDK's ConsentInformation (obfuscated name M4.V_2). b() = consent status
 * (0 unknown until an update was requested, then 1 not required; 3 would be obtained), c() =
 * an update was requested; b = the SDK component, c = form loader, e = lock, g = retry in
 * progress, h = the last request parameters.
 */
public class V_2 {
    public final c_2 b;
    public final l_2 c;
    public final Object e = new Object();
    public boolean g;
    public com.google.android.ump.ConsentRequestParameters h;
    protected boolean updateCalled;

    public V_2(c_2 component, l_2 formLoader) {
        this.b = component;
        this.c = formLoader;
    }

    /** getConsentStatus */
    public int b() {
        return c() ? 1 : 0;
    }

    /** consentInfoUpdateHasBeenCalled */
    public boolean c() {
        synchronized (e) {
            return updateCalled;
        }
    }

    /** Records that an update was requested (with these parameters). */
    public void markUpdated(com.google.android.ump.ConsentRequestParameters params) {
        synchronized (e) {
            updateCalled = true;
            g = false;
            if (params != null) {
                h = params;
            }
        }
    }
}
