/*
 * Turns each incoming Firebase message that has a notification part into a local notification that
 * shows its title and body and opens MainActivity when tapped. On Android O and later, channel
 * setup runs before every post. New tokens are ignored.
 */
package com.jalterio.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalterio.R
import com.jalterio.ui.MainActivity

import notifications.NotificationChannels

class PushNotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Firebase calls this for notification messages only while the app is in the foreground;
        // data-only messages fail this check and are dropped.
        if (remoteMessage.notification != null) {
            val title: String? = remoteMessage.notification?.title
            val text: String? = remoteMessage.notification?.body
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Cancel-current replaces any earlier PendingIntent with request code 4, one-shot
            // allows a single use, and FLAG_IMMUTABLE is required when targeting Android 12 or
            // later.
            val pendingIntent = PendingIntent.getActivity(
                this,
                4,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, "fake_chat_pn")
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(title).setContentText(text).setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)
            val notification = notificationBuilder.build()
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannels.prepare()
                notificationManager.createNotificationChannel(NotificationChannels.create())
            }
            // The fixed id 4 makes each new message replace the previous notification instead of
            // adding another.
            notificationManager.notify(4, notification)
        }
    }

    override fun onNewToken(token: String) {}
}
