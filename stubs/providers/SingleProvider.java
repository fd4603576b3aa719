package providers;

import inject.ProviderListener;
import inject.Supplier;

/** Stand-in for Firebase's OptionalProvider (obfuscated name providers.SingleProvider): supplier once provided, pending listener until then. */
public class SingleProvider {
    public static final Supplier NOT_PROVIDED = () -> null;
    public Supplier supplier = NOT_PROVIDED;
    public ProviderListener pendingListener;

    public SingleProvider(ProviderListener pendingListener) {
        this.pendingListener = pendingListener;
    }
}
