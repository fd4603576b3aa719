package com.google.firebase.analytics.connector;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for Firebase's AnalyticsConnectorImpl: logEvent(origin, name, params) writes to android.util.Log. */
public class AnalyticsConnectorImpl {
    public void logEvent(String origin, String name, Bundle params) {
        Log.d("FirebaseAnalytics", "event (" + origin + "): " + name + " " + params);
    }
}
