package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the consent SDK's component holder (UserMessagingPlatform's):
 * getInstance(context) with the providers the app reads. Also the splash's consent manager:
 * new ConsentManager(context, listener).gatherConsent(task) runs task once consent is gathered,
 * which is at once here (consent not required).
 */
public class ConsentManager {
    private static ConsentManager instance;

    public final Object formListener;
    public final ConsentProvider informationProvider;
    public final ConsentProvider formBuilderProvider;
    public final InstanceFactory contextWrapper;
    public final MainExecutor executor;
    public final ConsentProvider storeProvider;
    public final ConsentConfig config = new ConsentConfig();
    public final ConsentProvider loaderProvider;

    public ConsentManager(Context context, Object formListener) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.formListener = formListener;
        this.contextWrapper = new InstanceFactory(0, appContext);
        this.executor = new MainExecutor();
        ConsentFormBuilder formBuilder = new ConsentFormBuilder(executor, this);
        this.formBuilderProvider = new ConsentProvider(formBuilder);
        this.informationProvider = new ConsentProvider(new com.google.android.ump.ConsentInformation(this, formBuilder));
        this.storeProvider = formBuilder.storeProvider;
        this.loaderProvider = new ConsentProvider(new ConsentLoader());
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context, null);
        }
        return instance;
    }

    /** Gathers consent (nothing to gather here), then runs onGathered on the main thread. */
    public void gatherConsent(Runnable onGathered) {
        executor.execute(onGathered);
    }

    /** The SDK's executor, readable both as an Executor and as its own provider: runs work on the main thread. */
    public static final class MainExecutor extends ConsentProvider implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        MainExecutor() {
            super(null);
        }

        @Override
        public Object get() {
            return this;
        }

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
