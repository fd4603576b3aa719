package inject;

import com.google.android.gms.ads.internal.client.AdSdkComponent;

/**
 * The application's component holder: builds the app's component once, on the first getValue(), for
 * the owner it was given.
 */
public final class LazyHolder {
    public final Object owner;
    private Object value;

    public LazyHolder(Object owner) {
        this.owner = owner;
    }

    public synchronized Object getValue() {
        if (value == null) {
            value = new AdSdkComponent();
        }
        return value;
    }
}
