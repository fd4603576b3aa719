package b4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ba;
import com.google.android.gms.internal.ads.N9;

/** Stand-in for the mobile-ads SDK's settings-service interface (obfuscated name b4.a0_2): S3 = setRequestConfiguration, l1 = set the initialisation listener, o1 = set the adapter creator. */
public interface a0_2 {
    void S3(O0_2 configuration) throws RemoteException;

    void l1(N9 listener) throws RemoteException;

    void o1(Ba adapterCreator) throws RemoteException;
}
