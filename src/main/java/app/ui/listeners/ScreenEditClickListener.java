/*
 * Handles clicks on the screenshot edit screen. Kind 0 shares the image by building a FileProvider
 * URI and starting ShareActivity with it. Any other kind asks for confirmation before deleting.
 * Both branches use the editor's timestamp field to ignore taps that come within one second of the
 * last accepted tap. Unlike the preview screen's share action, sharing here leaves the editor
 * open.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jalterio.ui.ScreenShortEdit;
import com.jalterio.ui.ShareActivity;

import app.tabs.DialogClickListener;
import app.recordings.DialogDismissListener;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Listener class for screenshot edit screen clicks
 */
public final class ScreenEditClickListener implements View.OnClickListener {
    /**
     * 0 shares; every other value, negatives included, shows the delete dialog.
     */
    public final int kind;
    public final ScreenShortEdit editor;

    public ScreenEditClickListener(ScreenShortEdit editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        ScreenShortEdit owner = this.editor;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - owner.timestamp >= 1000) {
                    // The timestamp is updated first, so a tap at 1500 ms after one accepted at
                    // 1000 ms is dropped, because 500 < 1000.
                    owner.timestamp = SystemClock.elapsedRealtime();
                    ScreenShortEdit screenShortEdit = owner.currentActivity;
                    Intrinsics.checkNotNull(screenShortEdit);
                    Context context = owner.currentActivity;
                    Intrinsics.checkNotNull(context);
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider that covers the image path, or getUriForFile throws.
                    String authority = Intrinsics.stringPlus(context.getApplicationContext().getPackageName(), ".provider");
                    String imagePath = owner.imagePath;
                    Uri imageUri = FileProvider.getUriForFile(screenShortEdit, authority, new File(imagePath));
                    Intrinsics.checkNotNullExpressionValue(imageUri, "getUriForFile(...)");
                    Intent intent = new Intent(owner, ShareActivity.class);
                    intent.putExtra("videoUri", imageUri.toString());
                    owner.startActivity(intent);
                    // Returns without calling finish, so Back from the share screen comes back to
                    // the editor.
                    return;
                }
                return;
            default:
                if (SystemClock.elapsedRealtime() - owner.timestamp >= 1000) {
                    owner.timestamp = SystemClock.elapsedRealtime();
                    ScreenShortEdit screenShortEdit2 = owner.currentActivity;
                    Intrinsics.checkNotNull(screenShortEdit2);
                    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(screenShortEdit2);
                    builder.setTitle("Warning!");
                    builder.setMessage("Do you really want to delete?");
                    // Confirmation is handed to DialogClickListener with kind 4 and the editor; No
                    // uses DialogDismissListener with kind 7.
                    builder.setPositiveButton("Yes", new DialogClickListener(4, owner));
                    builder.setNegativeButton("No", new DialogDismissListener(7));
                    final Dialog alertDialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(alertDialog, "create(...)");
                    alertDialog.show();
                    return;
                }
                return;
        }
    }
}
