/** Stand-in for a remote text source (obfuscated provider.TextProvider) that one VideoTrimmer constructor reads. */
package provider;

import android.os.RemoteException;

public interface TextProvider {
    String getText() throws RemoteException;
}
