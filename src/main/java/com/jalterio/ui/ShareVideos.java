package com.jalterio.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * ShareActivity's share targets: an ACTION_SEND of the file's uri string (video/* for ".mp4", image/* for
 * jpg/jpeg/png) offered through a chooser, limited to WhatsApp, Facebook or Instagram, or to any app. An
 * app that isn't installed leaves the chooser empty; a failure to start is only logged.
 */
public final class ShareVideos {
    public void whatsApp(String uri, Activity activity) {
        share(uri, activity, "com.whatsapp", "Share video via");
    }

    public void fb(String uri, Activity activity) {
        share(uri, activity, "com.facebook.katana", "Share video via");
    }

    public void insta(String uri, Activity activity) {
        share(uri, activity, "com.instagram.android", "Share video via");
    }

    /** packageName "" offers every app that takes the type. */
    public void toOther(String uri, Activity activity, String packageName) {
        share(uri, activity, packageName, "Share Image via...");
    }

    private static void share(String uri, Activity activity, String packageName, String title) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (uri.endsWith(".mp4")) {
                intent.setType("video/*");
            } else if (uri.toLowerCase().endsWith(".jpg") || uri.toLowerCase().endsWith(".jpeg") || uri.toLowerCase().endsWith(".png")) {
                intent.setType("image/*");
            }
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            if (packageName != null && !packageName.isEmpty()) {
                intent.setPackage(packageName);
            }
            activity.startActivity(Intent.createChooser(intent, title));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
