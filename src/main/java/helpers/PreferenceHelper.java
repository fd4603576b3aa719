package helpers;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** The app's static helpers: its settings file, running-service and network checks. */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    /** The app's settings live in the same file that prefs.AppPreferences writes. */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences("ScreenRecordingPreference", Context.MODE_PRIVATE);
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Ads are only asked for when a network is there to load them. */
    public static boolean canShowAd(Context context) {
        return isNetworkAvailable(context);
    }
}
