package com.google.firebase;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FirebaseApp: LOCK guards INSTANCES, the registered apps by name;
 * initializeApp(context) registers the default app. Nothing goes online.
 */
public final class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    public static final Object LOCK = new Object();
    public static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();

    private final String name;
    private final Context applicationContext;

    private FirebaseApp(String name, Context applicationContext) {
        this.name = name;
        this.applicationContext = applicationContext;
    }

    public String getName() {
        return name;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** initializeApp: registers the default app once. */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
            // Unlike Firebase, which reads FirebaseOptions from resources and returns null if none
            // exist, this stub always creates the default app without options.
            if (app == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                app = new FirebaseApp(DEFAULT_APP_NAME, appContext);
                INSTANCES.put(DEFAULT_APP_NAME, app);
                Log.i("FirebaseApp", "Default FirebaseApp initialized (stand-in)");
            }
            return app;
        }
    }
}
