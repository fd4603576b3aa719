package consent;

/**
 * Stand-in for the consent SDK's ConsentInformation under its readable name (same object as
 * M4.V_2): lock, updateRequested, options, manager; canRequestAds() is true (consent not required).
 */
public class ConsentInformation extends M4.V_2 {
    public final Object lock;
    public final ConsentManager manager;
    public boolean updateRequested;
    public com.google.android.ump.ConsentRequestParameters options;

    public ConsentInformation(ConsentManager manager, ConsentFormBuilder formLoader) {
        super(manager, formLoader);
        this.manager = manager;
        this.lock = e;
    }

    @Override
    public boolean c() {
        synchronized (lock) {
            return updateRequested || super.c();
        }
    }

    public boolean canRequestAds() {
        return true;
    }
}
