/*
 * Creates the push notification service and feeds it two messages built from Bundles, then reads
 * the results back from the shadow NotificationManager. A data-only message must post nothing. A
 * message with notification title and body keys must post under id 4 on the "fake_chat_pn"
 * channel, and exactly one channel may be registered.
 */
package com.jalterio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J33: a received push message is shown as a notification on the app's channel. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {
    @Test
    public void messageWithNotificationIsShownDataOnlyIsNot() {
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle dataOnly = new Bundle();
        dataOnly.putString("promo", "1");
        // RemoteMessage wraps the raw bundle; since it has no "gcm.notification." keys, the
        // message carries no notification part.
        service.onMessageReceived(new RemoteMessage(dataOnly));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        Bundle message = new Bundle();
        message.putString("gcm.notification.title", "Hello");
        message.putString("gcm.notification.body", "New feature");
        service.onMessageReceived(new RemoteMessage(message));
        // The posted notification is looked up by its id, 4.
        Notification shown = shadowOf(manager).getNotification(4);
        assertEquals("fake_chat_pn", shown.getChannelId());
        assertEquals("Hello", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New feature", shown.extras.getString(Notification.EXTRA_TEXT));
        // The channel count is checked after both messages, so handling them must not register
        // more than one channel.
        assertEquals(1, shadowOf(manager).getNotificationChannels().size());
    }
}
