/*
 * Handles the outcome of a consent-information update for the splash screen. On success it checks
 * whether ads may already be requested. If so, it reports straight to a ConsentFormListener.
 * Otherwise it builds a consent form through the ConsentManager's providers and loads it, with
 * success and error listeners that are both built around that same ConsentFormListener. On update
 * failure it only logs the error code and message under the activity's tag.
 */
package app.ui.listeners;

import android.util.Log;

import app.transport.listeners.UpdateListener;
import com.jalterio.ui.SplashActivity;
import consent.ConsentConfig;
import consent.ConsentError;
import consent.ConsentFlow;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import consent.ConsentFormBuilder;
import consent.ConsentLoader;
import consent.ConsentLoaderFactory;
import consent.ConsentLogger;
import consent.ConsentManager;
import consent.ConsentProvider;
import consent.ConsentRequestTask;
import consent.ConsentResultHolder;
import consent.ConsentStore;
import consent.FormLoadSuccessListener;
import consent.InstanceFactory;
import com.google.android.ump.FormError;
import http.ConsentErrorListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ConsentCallbacks implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UpdateListener {
    public final SplashActivity activity;

    public ConsentCallbacks(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        SplashActivity splash = this.activity;
        Intrinsics.checkNotNullParameter(splash, "this$0");
        ConsentFormListener formListener = new ConsentFormListener(splash);
        // canRequestAds is true when the stored consent state already allows ads, so
        // onResult(null) runs with no error and no form is built or shown.
        if (((ConsentInformation) ((ConsentProvider) ConsentManager.getInstance(splash).informationProvider).get()).canRequestAds()) {
            formListener.onResult(null);
        } else {
            ConsentFormBuilder formBuilder = (ConsentFormBuilder) ((ConsentProvider) ConsentManager.getInstance(splash).formBuilderProvider).get();
            ConsentLogger.log();
            FormLoadSuccessListener successListener = new FormLoadSuccessListener(splash, 6, formListener);
            ConsentErrorListener errorListener = new ConsentErrorListener(15, formListener);
            ConsentLogger.log();
            ConsentForm form = (ConsentForm) formBuilder.formProvider.get();
            // With no form to build, the error listener still gets a FormError with the message
            // shown, so the flow reaches a result instead of stopping silently.
            if (form == null) {
                errorListener.onConsentError(new ConsentError(3, "No available form can be built.").toFormError());
            } else {
                // Builds the loader for the available form and loads it.
                ConsentStore store = (ConsentStore) formBuilder.storeProvider.get();
                ConsentManager manager = store.manager;
                InstanceFactory contextWrapper = (InstanceFactory) manager.contextWrapper;
                ConsentProvider contextProvider = ConsentProvider.provider(new InstanceFactory(14, contextWrapper));
                InstanceFactory formWrapper = new InstanceFactory(15, form);
                ConsentResultHolder resultHolder = new ConsentResultHolder();
                InstanceFactory flowContext = (InstanceFactory) manager.contextWrapper;
                ConsentProvider executor = (ConsentProvider) manager.executor;
                // The flow, the request task and the loader factory below share one
                // contextProvider and the manager's executor, so the loader they produce works
                // from the same context.
                ConsentFlow flow = new ConsentFlow(flowContext, contextProvider, (ConsentProvider) manager.storeProvider, (ConsentConfig) manager.config, resultHolder, executor);
                ConsentRequestTask requestTask = new ConsentRequestTask(contextProvider, flow);
                ConsentProvider loaderProvider = ConsentProvider.provider(new ConsentLoaderFactory(flowContext, (ConsentProvider) manager.loaderProvider, contextProvider, executor, formWrapper, requestTask));
                // A result holder's provider may be assigned only once; a second assignment throws
                // IllegalStateException.
                if (resultHolder.provider != null) {
                    throw new IllegalStateException();
                }
                // The holder must get its provider first and only then be asked for the
                // ConsentLoader; calling get() before this line would have nothing to produce the
                // loader from.
                resultHolder.provider = loaderProvider;
                ((ConsentLoader) resultHolder.get()).load(successListener, errorListener);
            }
        }
    }

    @Override
    public void onUpdate(FormError error) {
        SplashActivity splash = this.activity;
        Intrinsics.checkNotNullParameter(splash, "this$0");
        // Example: error code 2 with message "timeout" is logged as "2: timeout".
        String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()}, 2));
        Log.w(splash.TAG, message);
    }
}
