package adstub;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ba;
import com.google.android.gms.internal.ads.N9;

import java.util.Collections;

import b4.O0_2;
import b4.a0_2;

/**
 * Stand-in for the mobile-ads SDK's own no-ad settings service (implements b4.a0_2): keeps the configuration and the
 * initialisation listener (callback); initialize() tells that listener, on the main thread, that initialisation is
 * complete with no adapter statuses.
 */
public class EmptyQueryRequest implements a0_2 {
    public N9 callback;
    public O0_2 configuration;

    @Override
    public void S3(O0_2 configuration) {
        this.configuration = configuration;
    }

    @Override
    public void l1(N9 listener) {
        this.callback = listener;
    }

    @Override
    public void o1(Ba adapterCreator) {
    }

    public void initialize() {
        new Handler(Looper.getMainLooper()).post(() -> {
            N9 listener = callback;
            if (listener != null) {
                try {
                    listener.b2(Collections.emptyList());
                } catch (RemoteException e) {
                    adlog.AdLog.warn("Could not notify onComplete event.", e);
                }
            }
        });
    }
}
