/*
 * Coroutine body run when billing setup finishes on the splash screen; a shared boolean flag
 * chooses between two paths. When the flag is false, it fetches the consent information and stores
 * it on the activity. It then marks an update as requested and queues a ConsentUpdateTask on the
 * manager's executor, with ConsentCallbacks for both success and failure. It also starts the ads
 * SDK at once if ads may already be requested. When the flag is true, it starts a three-second
 * SplashCountdownTimer instead, which moves to the next screen when it ends.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.jalterio.ui.SplashActivity;
import consent.ConsentManager;
import consent.ConsentProvider;
import consent.ConsentUpdateTask;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import reflect.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.Executor;

public final class ConsentSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BooleanRef state;
    public final SplashActivity activity;

    public ConsentSetupCoroutine(BooleanRef state, SplashActivity activity, Continuation parent) {
        super(2, parent);
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create binds a fresh instance to the given continuation, and invokeSuspend on that
        // instance runs the body with Unit as the resumed value.
        return ((ConsentSetupCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConsentSetupCoroutine(this.state, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value is a failure Result; the body has no suspension points, so
        // after this it runs straight to the end.
        kotlin.ResultKt.throwOnFailure(result);
        if (!this.state.value) {
            SplashActivity splash = this.activity;
            Log.d(splash.TAG, "onBillingSetupFinished:isonline===" + splash.timeoutMillis + " ");
            splash = this.activity;
            ConsentRequestParameters options = new ConsentRequestParameters.Builder().build();
            ConsentInformation information = (ConsentInformation)((ConsentProvider) ConsentManager.getInstance(splash).informationProvider).get();
            Intrinsics.checkNotNullExpressionValue(information, "getConsentInformation(...)");
            splash.consentInformation = information;
            ConsentCallbacks infoCallback = new ConsentCallbacks(splash);
            ConsentCallbacks failureCallback = new ConsentCallbacks(splash);
            // Only updateRequested is set under the information's lock; requestParameters is
            // assigned after the lock is released.
            synchronized (information.lock) {
                information.updateRequested = true;
            }
            information.requestParameters = options;
            ConsentManager manager = information.manager;
            // The update task runs on the executor, possibly later, so the canRequestAds check
            // below sees the consent state stored before this update.
            ConsentUpdateTask updateTask = new ConsentUpdateTask(manager, splash, options, infoCallback, failureCallback, 0);
            ((Executor) manager.executor).execute(updateTask);
            ConsentInformation current = splash.consentInformation;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                throw null;
            }

            // Ads can start here from earlier consent, and the ConsentCallbacks path reaches
            // initializeMobileAdsSdk again through ConsentFormListener once the update finishes.
            if (current.canRequestAds()) {
                splash.initializeMobileAdsSdk();
            }
        } else {
            SplashActivity splash = this.activity;
            Log.d(splash.TAG, "onBillingSetupFinished:======" + splash.timeoutMillis + " ");
            splash = this.activity;
            // The timer counts down the same 3000 ms it records in timeoutMillis; countDownTimer
            // has to be assigned before start() is called on it.
            splash.timeoutMillis = 3000L;
            splash.countDownTimer = new SplashCountdownTimer(3000L, splash);
            this.activity.countDownTimer.start();
        }

        return Unit.INSTANCE;
    }
}
