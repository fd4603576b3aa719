/*
 * Handles the buttons on the share screen, with kind choosing the action. Kinds 0, 1 and every
 * unlisted kind build an ACTION_SEND intent for the activity's videoUri, guess a MIME type from
 * its suffix and pin the intent to one app package. Kind 2 does the same without a package, so any
 * app that accepts the intent can be picked. Kinds 3 and 4 get the shared InterstitialAdManager,
 * creating it if needed, and call showAdThen with a ShareActivityTask to run afterwards: kind 1 to
 * finish, or kind 2 to set seen and finish, after kind 4 first sets the current screen to 0.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import ads.InterstitialAdManager;

import com.jalterio.ui.ShareActivity;

import databinding.AdOverlayBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import prefs.AppPreferences;

public final class ShareButtonListener implements View.OnClickListener {

    /**
     * 0 is package com.whatsapp, 1 is com.instagram.android, 2 is any app, 3 is ad then close, 4
     * is ad then home, and any other value is com.facebook.katana.
     */
    public final int kind;
    /**
     * Its videoUri, sharedPreference and share binding are read at click time, so they must be set
     * before the first click.
     */
    public final ShareActivity activity;

    public ShareButtonListener(ShareActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ShareActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // videoUri is kept as a String and only turned into a Uri with Uri.parse when the
                // intent is built.
                String whatsAppUri = activity.videoUri;
                if (whatsAppUri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoUri");
                    throw null;
                }
                try {
                    // Any exception thrown while building or starting the intent is printed and
                    // swallowed, so the click then does nothing visible.
                    Intent whatsAppIntent = new Intent("android.intent.action.SEND");
                    // Video and image suffixes match in any case, e.g. "a.MP4" is a video; "a.gif"
                    // gets no type at all.
                    if (StringsKt.endsWith(whatsAppUri, ".mp4", true)) {
                        whatsAppIntent.setType("video/*");
                    } else if (StringsKt.endsWith(whatsAppUri, ".jpg", true) || StringsKt.endsWith(whatsAppUri, ".jpeg", true) || StringsKt.endsWith(whatsAppUri, ".png", true)) {
                        whatsAppIntent.setType("image/*");
                    }
                    whatsAppIntent.putExtra("android.intent.extra.STREAM", Uri.parse(whatsAppUri));
                    // setPackage limits the intent to that one app, so the chooser lists only that
                    // app's matching activities.
                    whatsAppIntent.setPackage("com.whatsapp");
                    activity.startActivity(Intent.createChooser(whatsAppIntent, "Share video via"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String instagramUri = activity.videoUri;
                if (instagramUri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoUri");
                    throw null;
                }
                try {
                    Intent instagramIntent = new Intent("android.intent.action.SEND");
                    if (StringsKt.endsWith(instagramUri, ".mp4", true)) {
                        instagramIntent.setType("video/*");
                    } else if (StringsKt.endsWith(instagramUri, ".jpg", true) || StringsKt.endsWith(instagramUri, ".jpeg", true) || StringsKt.endsWith(instagramUri, ".png", true)) {
                        instagramIntent.setType("image/*");
                    }
                    instagramIntent.putExtra("android.intent.extra.STREAM", Uri.parse(instagramUri));
                    instagramIntent.setPackage("com.instagram.android");
                    activity.startActivity(Intent.createChooser(instagramIntent, "Share video via"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Unlike the other share branches, no package is set here, so the chooser offers every
            // app that accepts the intent.
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String chooserUri = activity.videoUri;
                if (chooserUri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoUri");
                    throw null;
                }
                try {
                    Intent chooserIntent = new Intent("android.intent.action.SEND");
                    if (StringsKt.endsWith(chooserUri, ".mp4", true)) {
                        chooserIntent.setType("video/*");
                    } else if (StringsKt.endsWith(chooserUri, ".jpg", true) || StringsKt.endsWith(chooserUri, ".jpeg", true) || StringsKt.endsWith(chooserUri, ".png", true)) {
                        chooserIntent.setType("image/*");
                    }
                    chooserIntent.putExtra("android.intent.extra.STREAM", Uri.parse(chooserUri));
                    activity.startActivity(Intent.createChooser(chooserIntent, "Share Image via..."));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Lazily create the shared manager instance
                if (InterstitialAdManager.instance == null) {
                    // a (current ad) and b (busy) are reset before the new instance is published, so it
                    // starts idle.
                    InterstitialAdManager created = new InterstitialAdManager();
                    InterstitialAdManager.interstitialAd = null;
                    InterstitialAdManager.isLoading = false;
                    InterstitialAdManager.instance = created;
                }
                InterstitialAdManager adManager = InterstitialAdManager.instance;
                if (adManager != null) {
                    // The root of the ad-loading overlay inside the share binding is passed to
                    // showAdThen along with the screen name "ShareActivity".
                    ConstraintLayout root = (ConstraintLayout) ((AdOverlayBinding) activity.getShareBinding().adLoadingView).root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // ShareActivityTask kind 1 finishes the activity when showAdThen invokes it;
                    // when that happens relative to the ad depends on InterstitialAdManager.
                    adManager.showAdThen(activity, "ShareActivity", root, new ShareActivityTask(activity, 1));
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.d("sdsdaasdasddasads", "onCreate:===============HomeClicked ");
                // The current screen is set to 0 before the ad is requested, so it is stored even
                // if the task never runs.
                AppPreferences preference = activity.sharedPreference;
                if (preference == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                preference.setCurrentScreen(0);
                // Same lazy creation as in kind 3; both branches use one static instance.
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager created = new InterstitialAdManager();
                    InterstitialAdManager.interstitialAd = null;
                    InterstitialAdManager.isLoading = false;
                    InterstitialAdManager.instance = created;
                }
                InterstitialAdManager homeAdManager = InterstitialAdManager.instance;
                if (homeAdManager != null) {
                    ConstraintLayout root2 = (ConstraintLayout) ((AdOverlayBinding) activity.getShareBinding().adLoadingView).root;
                    Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                    // Task kind 2 calls setSeen(true) and then finishes, so leaving this way also
                    // stores seen as true.
                    homeAdManager.showAdThen(activity, "ShareActivity", root2, new ShareActivityTask(activity, 2));
                    return;
                }
                return;
            // The default covers every unlisted kind, including negative values, and shares to
            // package com.facebook.katana. Unlike the other branches, it also logs the exception
            // message.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String facebookUri = activity.videoUri;
                if (facebookUri == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoUri");
                    throw null;
                }
                try {
                    Intent facebookIntent = new Intent("android.intent.action.SEND");
                    if (StringsKt.endsWith(facebookUri, ".mp4", true)) {
                        facebookIntent.setType("video/*");
                    } else if (StringsKt.endsWith(facebookUri, ".jpg", true) || StringsKt.endsWith(facebookUri, ".jpeg", true) || StringsKt.endsWith(facebookUri, ".png", true)) {
                        facebookIntent.setType("image/*");
                    }
                    facebookIntent.putExtra("android.intent.extra.STREAM", Uri.parse(facebookUri));
                    facebookIntent.setPackage("com.facebook.katana");
                    activity.startActivity(Intent.createChooser(facebookIntent, "Share video via"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("dddddd", "shareOnFacebook:======" + e.getMessage() + " ");
                    return;
                }
        }
    }
}
