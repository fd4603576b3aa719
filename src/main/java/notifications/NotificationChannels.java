package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The push-notification channel ("fake_chat_pn") that PushNotificationService posts on. */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    /** Called before create(); the channel needs nothing set up beforehand. */
    public static void prepare() {
    }

    public static NotificationChannel create() {
        return new NotificationChannel("fake_chat_pn", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
