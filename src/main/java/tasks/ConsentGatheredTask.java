package tasks;

import com.jalterio.ui.SplashActivity;

import app.ui.listeners.ConsentSetupCoroutine;
import consent.ConsentManager;
import reflect.BooleanRef;

/** Run once consent has been gathered at the splash: the consent setup body, which has no suspension point. */
public final class ConsentGatheredTask implements Runnable {
    public final ConsentManager manager;
    public final BooleanRef state;
    public final SplashActivity activity;
    public final int kind;

    public ConsentGatheredTask(ConsentManager manager, BooleanRef state, SplashActivity activity, int kind) {
        this.manager = manager;
        this.state = state;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        new ConsentSetupCoroutine(state, activity, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
