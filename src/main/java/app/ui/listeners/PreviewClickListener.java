/*
 * Handles clicks on the image preview screen, where kind picks the action. Kind 0 records screen 1
 * as current in preferences and closes the preview. Kind 1 shares the image through a FileProvider
 * URI sent to ShareActivity, and kind 2 asks for confirmation before deleting. Any other value
 * opens ScreenShortEdit with the image path and name. Kinds 0 to 2 share the activity's timestamp
 * field as a one-second guard against repeated taps; the edit branch has no such check.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jalterio.ui.PreviewImageActivity;
import com.jalterio.ui.ScreenShortEdit;
import com.jalterio.ui.ShareActivity;

import prefs.AppPreferences;
import app.tabs.DialogClickListener;
import app.recordings.DialogDismissListener;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Listener class for preview image activity clicks
 */
public final class PreviewClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; negative values and values above 2 fall through to the edit
     * branch.
     */
    public final int kind;
    public final PreviewImageActivity activity;

    public PreviewClickListener(PreviewImageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PreviewImageActivity owner = this.activity;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - owner.timestamp >= 1000) {
                    // The time is stamped before acting, so a second tap within 1000 ms does
                    // nothing: for example, taps at 5000 ms and 5600 ms run only the first,
                    // because 600 < 1000.
                    owner.timestamp = SystemClock.elapsedRealtime();
                    AppPreferences appPreferences = owner.sharedPreference;
                    // If sharedPreference was never set, this throws instead of going on to finish
                    // the activity.
                    if (appPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                        throw null;
                    }
                    appPreferences.setCurrentScreen(1);
                    owner.finish();
                    return;
                }
                return;
            case 1:
                if (SystemClock.elapsedRealtime() - owner.timestamp >= 1000) {
                    owner.timestamp = SystemClock.elapsedRealtime();
                    PreviewImageActivity previewImageActivity = owner.activity;
                    Intrinsics.checkNotNull(previewImageActivity);
                    Context context = owner.activity;
                    Intrinsics.checkNotNull(context);
                    // The authority is the app's package name plus ".provider". getUriForFile
                    // throws if no FileProvider with this authority covers the file's path.
                    String authority = Intrinsics.stringPlus(context.getApplicationContext().getPackageName(), ".provider");
                    String imagePath = owner.imagePath;
                    Uri imageUri = FileProvider.getUriForFile(previewImageActivity, authority, new File(imagePath));
                    Intrinsics.checkNotNullExpressionValue(imageUri, "getUriForFile(...)");
                    Intent intent = new Intent(owner, ShareActivity.class);
                    // The content URI goes out as a string under the "videoUri" key, even though
                    // it points to an image.
                    intent.putExtra("videoUri", imageUri.toString());
                    owner.startActivity(intent);
                    owner.finish();
                    return;
                }
                return;
            case 2:
                if (SystemClock.elapsedRealtime() - owner.timestamp >= 1000) {
                    owner.timestamp = SystemClock.elapsedRealtime();
                    PreviewImageActivity previewImageActivity2 = owner.activity;
                    Intrinsics.checkNotNull(previewImageActivity2);
                    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(previewImageActivity2);
                    builder.setTitle("Warning!");
                    builder.setMessage("Do you really want to delete?");
                    // The dialog deletes nothing itself. Yes hands the activity to
                    // DialogClickListener with kind 3, and No uses DialogDismissListener with kind
                    // 6.
                    builder.setPositiveButton("Yes", new DialogClickListener(3, owner));
                    builder.setNegativeButton("No", new DialogDismissListener(6));
                    final Dialog alertDialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(alertDialog, "create(...)");
                    // Returns right after showing the dialog, so the preview stays open until one
                    // of the dialog's buttons acts.
                    alertDialog.show();
                    return;
                }
                return;
            default:
                // Passes the path under "image" and the name under "name", then finishes the
                // preview so that Back does not return to it.
                Intent intent = new Intent(owner, ScreenShortEdit.class);
                intent.putExtra("image", owner.imagePath);
                intent.putExtra("name", owner.imageName);
                owner.startActivity(intent);
                owner.finish();
                return;
        }
    }
}
