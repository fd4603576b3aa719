package com.google.android.ump;

import consent.ConsentFormBuilder;
import consent.ConsentManager;

/**
 * Stand-in for the consent SDK's ConsentInformation. getConsentStatus() is UNKNOWN until an update was requested,
 * then NOT_REQUIRED; canRequestAds() is true (consent not required). The fields are what the app's copies of the
 * SDK's update and privacy-options code read: manager = the SDK component, formLoader, lock, retryInProgress,
 * requestParameters = the last request parameters, updateRequested.
 */
public class ConsentInformation {
    public final ConsentManager manager;
    public final ConsentFormBuilder formLoader;
    public final Object lock = new Object();
    public boolean retryInProgress;
    public ConsentRequestParameters requestParameters;
    public boolean updateRequested;

    public ConsentInformation(ConsentManager manager, ConsentFormBuilder formLoader) {
        this.manager = manager;
        this.formLoader = formLoader;
    }

    public int getConsentStatus() {
        return consentInfoUpdateHasBeenCalled() ? ConsentStatus.NOT_REQUIRED : ConsentStatus.UNKNOWN;
    }

    public boolean consentInfoUpdateHasBeenCalled() {
        synchronized (lock) {
            return updateRequested;
        }
    }

    public boolean canRequestAds() {
        return true;
    }

    /** Records that an update was requested (with these parameters). */
    public void markUpdated(ConsentRequestParameters params) {
        synchronized (lock) {
            updateRequested = true;
            retryInProgress = false;
            if (params != null) {
                requestParameters = params;
            }
        }
    }

    /** The SDK's consent status values. */
    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    /** Stand-in for the SDK's ConsentInformation.OnConsentInfoUpdateSuccessListener. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
