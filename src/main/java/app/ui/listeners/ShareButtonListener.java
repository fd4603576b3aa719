package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import ads.InterstitialAdManager;

import com.jalterio.ui.ShareActivity;

import databinding.ActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import prefs.AppPreferences;

/**
 * Click handler for the ShareActivity buttons. Kinds 0, 1 and the default each send the file to
 * one fixed app package, and 2 opens the full chooser. Kinds 3 and 4 close the screen through the
 * overlay manager.
 */
public final class ShareButtonListener implements View.OnClickListener {

    public final int kind;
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
                int i = ShareActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Throws if videoUri was never assigned; this check is outside the try, so it is
                // not caught.
                String str = activity.videoUri;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoUri");
                    throw null;
                }
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // Video and image suffixes match in any case, e.g. "a.MP4" is a video; "a.gif"
                    // gets no type at all.
                    if (StringsKt.endsWith(str, ".mp4", true)) {
                        intent.setType("video/*");
                    } else if (StringsKt.endsWith(str, ".jpg", true) || StringsKt.endsWith(str, ".jpeg", true) || StringsKt.endsWith(str, ".png", true)) {
                        intent.setType("image/*");
                    }
                    // The string is parsed as given, so a plain file path yields a Uri without a
                    // scheme.
                    intent.putExtra("android.intent.extra.STREAM", Uri.parse(str));
                    // Restricts the intent to the one named package, so no other app is offered.
                    intent.setPackage("com.whatsapp");
                    activity.startActivity(Intent.createChooser(intent, "Share video via"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                int i2 = ShareActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String str2 = activity.videoUri;
                if (str2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoUri");
                    throw null;
                }
                try {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    if (StringsKt.endsWith(str2, ".mp4", true)) {
                        intent2.setType("video/*");
                    } else if (StringsKt.endsWith(str2, ".jpg", true) || StringsKt.endsWith(str2, ".jpeg", true) || StringsKt.endsWith(str2, ".png", true)) {
                        intent2.setType("image/*");
                    }
                    intent2.putExtra("android.intent.extra.STREAM", Uri.parse(str2));
                    intent2.setPackage("com.instagram.android");
                    activity.startActivity(Intent.createChooser(intent2, "Share video via"));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                int i3 = ShareActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String str3 = activity.videoUri;
                if (str3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoUri");
                    throw null;
                }
                try {
                    Intent intent3 = new Intent("android.intent.action.SEND");
                    if (StringsKt.endsWith(str3, ".mp4", true)) {
                        intent3.setType("video/*");
                    } else if (StringsKt.endsWith(str3, ".jpg", true) || StringsKt.endsWith(str3, ".jpeg", true) || StringsKt.endsWith(str3, ".png", true)) {
                        intent3.setType("image/*");
                    }
                    intent3.putExtra("android.intent.extra.STREAM", Uri.parse(str3));
                    // No package is set here, so the chooser lists every app that accepts the
                    // type.
                    activity.startActivity(Intent.createChooser(intent3, "Share Image via..."));
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 3:
                int i4 = ShareActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Lazily create the shared manager instance
                if (InterstitialAdManager.instance == null) {
                    // a (current ad) and b (busy) are reset before the new instance is published, so it
                    // starts idle.
                    InterstitialAdManager overlayManager = new InterstitialAdManager();
                    InterstitialAdManager.interstitialAd = null;
                    InterstitialAdManager.isLoading = false;
                    InterstitialAdManager.instance = overlayManager;
                }
                InterstitialAdManager resultLoadingManager = InterstitialAdManager.instance;
                if (resultLoadingManager != null) {
                    ConstraintLayout root = (ConstraintLayout) ((ActivityBinding) activity.getShareBinding().adLoadingView).root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // The overlay runs the task afterwards; task kind 1 only finishes the
                    // activity.
                    resultLoadingManager.showAdThen(activity, "ShareActivity", root, new ShareActivityTask(activity, 1));
                    return;
                }
                return;
            case 4:
                int i5 = ShareActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.d("sdsdaasdasddasads", "onCreate:===============HomeClicked ");
                AppPreferences preference = activity.sharedPreference;
                if (preference == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                    throw null;
                }
                // Tab 0 is stored before the overlay shows, so it stays selected even if the task
                // never runs.
                preference.setCurrentScreen(0);
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager newManager = new InterstitialAdManager();
                    InterstitialAdManager.interstitialAd = null;
                    InterstitialAdManager.isLoading = false;
                    InterstitialAdManager.instance = newManager;
                }
                InterstitialAdManager manager = InterstitialAdManager.instance;
                if (manager != null) {
                    ConstraintLayout root2 = (ConstraintLayout) ((ActivityBinding) activity.getShareBinding().adLoadingView).root;
                    Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                    // Task kind 2 marks the screen seen and then finishes it.
                    manager.showAdThen(activity, "ShareActivity", root2, new ShareActivityTask(activity, 2));
                    return;
                }
                return;
            default:
                int i6 = ShareActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String str4 = activity.videoUri;
                if (str4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoUri");
                    throw null;
                }
                try {
                    Intent intent4 = new Intent("android.intent.action.SEND");
                    if (StringsKt.endsWith(str4, ".mp4", true)) {
                        intent4.setType("video/*");
                    } else if (StringsKt.endsWith(str4, ".jpg", true) || StringsKt.endsWith(str4, ".jpeg", true) || StringsKt.endsWith(str4, ".png", true)) {
                        intent4.setType("image/*");
                    }
                    intent4.putExtra("android.intent.extra.STREAM", Uri.parse(str4));
                    intent4.setPackage("com.facebook.katana");
                    activity.startActivity(Intent.createChooser(intent4, "Share video via"));
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    // Only this branch also logs the exception message.
                    Log.d("dddddd", "shareOnFacebook:======" + e4.getMessage() + " ");
                    return;
                }
        }
    }
}
