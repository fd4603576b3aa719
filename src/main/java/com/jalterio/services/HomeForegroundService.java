/*
 * Keeps a started service in the foreground behind an ongoing, low-importance notification. The
 * notification's custom layout has tap targets that open the main screen, a recording screen, a
 * permission-request screen, a screenshot screen and an exit screen. Every onStartCommand rebuilds
 * everything: it registers the channel on Android 8+, creates one activity PendingIntent per
 * target and binds each one to a view id in the shared RemoteViews. It then builds the
 * notification and enters the foreground with notification id 1. The fields keep only the objects
 * from the latest start, and binding is refused.
 */
package com.jalterio.services;

import helpers.PreferenceHelper;

import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.jalterio.R;
import com.jalterio.ui.MainActivity;
import com.jalterio.ui.NotificationExitActivity;
import com.jalterio.ui.RecordingPermissionsRequestActivity;
import com.jalterio.ui.ScreenshotActivity;
import com.jalterio.ui.TransparentWidgetActivity;

public final class HomeForegroundService extends Service {

    /**
     * Reassigned on every start. All five use request code 0, but they target different activity
     * classes, so the system keeps them as separate PendingIntents rather than letting one replace
     * another.
     */
    public PendingIntent recordPendingIntent;
    public PendingIntent exitPendingIntent;
    public PendingIntent mainPendingIntent;
    public PendingIntent screenshotPendingIntent;
    public PendingIntent permissionsPendingIntent;
    public RemoteViews notificationViews;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * The channel registered on Android 8+ and the builder must use this same id; if the two
     * differ there, the notification goes to a channel that does not exist and is not shown.
     */
    public final String channelId = "001";
    public final String channelName = "RecordChannel";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        SharedPreferences sharedPreferences = getSharedPreferences("ScreenRecordingPreference", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences preferences = PreferenceHelper.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences.edit(), "edit(...)");
        Intrinsics.checkNotNullExpressionValue(preferences.edit(), "edit(...)");

        // Channels exist only from API 26. Registering the same id again on a later start keeps
        // the existing channel, so repeated starts are harmless, and IMPORTANCE_LOW posts the
        // notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        // The local builder is also stored in the field, so the latest one stays reachable after
        // this method returns.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        // DecoratedCustomViewStyle places the custom layout inside the system's standard
        // notification frame with its icon and header.
        notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        this.notificationBuilder = notificationBuilder;
        // custom notification layout with the record, screenshot and exit buttons
        notificationViews = new RemoteViews(getPackageName(), R.layout.layout_home_notification);

        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        // From Android 12 (S) every PendingIntent must state its mutability, so that branch passes
        // FLAG_MUTABLE; older releases get FLAG_IMMUTABLE for this target.
        mainPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.getActivity(this, 0, mainActivityIntent, PendingIntent.FLAG_MUTABLE) :
                PendingIntent.getActivity(this, 0, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE);
        RemoteViews remoteViews = notificationViews;
        // This check cannot fail, since notificationViews was assigned just above; the same holds
        // for the later checks on the copied references.
        Intrinsics.checkNotNull(remoteViews);
        remoteViews.setOnClickPendingIntent(R.id.rl_notification, mainPendingIntent);

        Intent recordActivityIntent = new Intent(this, TransparentWidgetActivity.class);
        // NEW_TASK is required when a Service starts an activity. SINGLE_TOP with CLEAR_TOP reuses
        // an existing instance of the target and delivers the intent to it instead of stacking a
        // copy. The permission, exit and screenshot intents get the same three flags.
        recordActivityIntent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        // The action and the LAUNCHER category are part of what the system compares when matching
        // PendingIntents, so they also keep this intent distinct.
        recordActivityIntent.setAction("record_intent");
        recordActivityIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Below S, FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's
        // extras; the permission, exit and screenshot targets follow the same choice.
        recordPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.getActivity(this, 0, recordActivityIntent, PendingIntent.FLAG_MUTABLE) :
                PendingIntent.getActivity(this, 0, recordActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews remoteRecordView = notificationViews;
        Intrinsics.checkNotNull(remoteRecordView);
        remoteRecordView.setOnClickPendingIntent(R.id.ll_notification_record_stop, recordPendingIntent);

        Intent permissionIntent = new Intent(this, RecordingPermissionsRequestActivity.class);
        permissionIntent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        permissionIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        permissionsPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.getActivity(this, 0, permissionIntent, PendingIntent.FLAG_MUTABLE) :
                PendingIntent.getActivity(this, 0, permissionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews permissionsViews = notificationViews;
        Intrinsics.checkNotNull(permissionsViews);
        permissionsViews.setOnClickPendingIntent(R.id.ll_record_with_permission, permissionsPendingIntent);

        Intent exitIntent = new Intent(this, NotificationExitActivity.class);
        exitIntent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        exitPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.getActivity(this, 0, exitIntent, PendingIntent.FLAG_MUTABLE) :
                PendingIntent.getActivity(this, 0, exitIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews exitViews = notificationViews;
        Intrinsics.checkNotNull(exitViews);
        exitViews.setOnClickPendingIntent(R.id.iv_exit_close_notification, exitPendingIntent);

        Intent screenshotIntent = new Intent(this, ScreenshotActivity.class);
        // Because the pre-S PendingIntent uses FLAG_UPDATE_CURRENT, this false value overwrites
        // any extra left by an earlier matching PendingIntent.
        screenshotIntent.putExtra("isDialogShow", false);
        screenshotIntent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        screenshotPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.getActivity(this, 0, screenshotIntent, PendingIntent.FLAG_MUTABLE) :
                PendingIntent.getActivity(this, 0, screenshotIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews screenshotViews = notificationViews;
        Intrinsics.checkNotNull(screenshotViews);
        screenshotViews.setOnClickPendingIntent(R.id.tv_screenshot, screenshotPendingIntent);

        notificationBuilder.setSmallIcon(R.mipmap.ic_notification);
        notificationBuilder.setContent(this.notificationViews);
        // An ongoing notification cannot be swiped away by the user while the service runs.
        notificationBuilder.setOngoing(true);
        Notification builtNotification = notificationBuilder.build();
        Intrinsics.checkNotNullExpressionValue(builtNotification, "build(...)");

        // Below Android 13 the plain Service call is used. Both paths use notification id 1, so
        // each new start replaces the same notification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startForeground(1, builtNotification);
            return START_STICKY;
        }
        // Android 13+ starts in the foreground through ServiceCompat, with the special-use type from 14 on
        ServiceCompat.startForeground(this, 1, builtNotification, Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE : 0);
        // START_STICKY asks the system to recreate the service after killing it and to pass a null
        // intent. onStartCommand never reads the intent, so that restart rebuilds the notification
        // the same way.
        return START_STICKY;
    }

    /**
     * Returning null rejects binding; the service works only when started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
