package adstub;

import android.os.RemoteException;

/** Stand-in for the mobile-ads SDK's remote ad-listener interface: onAdFailedToLoad(error code). */
public interface AdLoadListener {
    void onAdFailedToLoad(int code) throws RemoteException;
}
