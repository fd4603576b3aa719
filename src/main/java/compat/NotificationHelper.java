package compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The notification channel of the screenshot service's foreground notification: createChannel()
 * gives the channel, builder(context) a notification builder on it with the app's icon.
 */
public final class NotificationHelper {
    public static final String CHANNEL_ID = "screenshot_channel";

    private NotificationHelper() {
    }

    /** Nothing to prepare before the channel is made. */
    public static void ensureInitialized() {
    }

    public static NotificationChannel createChannel() {
        return new NotificationChannel(CHANNEL_ID, "Screenshot", NotificationManager.IMPORTANCE_LOW);
    }

    public static Notification.Builder builder(Context context) {
        return new Notification.Builder(context, CHANNEL_ID).setSmallIcon(context.getApplicationInfo().icon);
    }
}
