/*
 * Last step after a consent result. It logs any form error and starts the ads SDK on the activity
 * only if the stored consent information now allows ad requests.
 */
package app.ui.listeners;

import android.util.Log;

import app.transport.listeners.ResultListener;
import com.jalterio.ui.SplashActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ConsentFormListener implements ResultListener {
    public final SplashActivity activity;

    public ConsentFormListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(FormError error) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // With a null error, both parts print as null, giving "null: null", so a line is logged
        // even on success.
        String message = String.format("%s: %s", Arrays.copyOf(new Object[]{error != null ? Integer.valueOf(error.getErrorCode()) : null, error != null ? error.getMessage() : null}, 2));
        Log.w(this.activity.TAG, message);
        ConsentInformation consentInformation = this.activity.consentInformation;
        // consentInformation must already be assigned on the activity, or an
        // UninitializedPropertyAccessException is thrown before ads are considered.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }

        if (consentInformation.canRequestAds()) {
            this.activity.initializeMobileAdsSdk();
        }
    }
}
