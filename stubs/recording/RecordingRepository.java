package recording;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FirebaseApp (named recording.RecordingRepository by the app): lock and sessions =
 * the registered apps by name; init(context) registers the default app. Nothing goes online.
 */
public final class RecordingRepository {
    public static final Object lock = new Object();
    public static final Map<String, RecordingRepository> sessions = new HashMap<>();

    public final String name;
    public final Context context;

    private RecordingRepository(String name, Context context) {
        this.name = name;
        this.context = context;
    }

    /** initializeApp: registers the default app once. */
    public static RecordingRepository init(Context context) {
        synchronized (lock) {
            RecordingRepository app = sessions.get("[DEFAULT]");
            if (app == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                app = new RecordingRepository("[DEFAULT]", appContext);
                sessions.put("[DEFAULT]", app);
                Log.i("FirebaseApp", "Default FirebaseApp initialized (stand-in)");
            }
            return app;
        }
    }
}
