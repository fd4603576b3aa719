package app.transport.listeners;

/**
 * Stand-in for the consent SDK's OnConsentInfoUpdateSuccessListener: onConsentInfoUpdated();
 * deliver() is how the SDK's posted runnable calls it.
 */
public interface ConsentInfoCallback {
    void onConsentInfoUpdated();

    default void deliver() {
        onConsentInfoUpdated();
    }
}
