/*
 * Handles dialog button clicks for several screens, choosing the behaviour from an integer type
 * and acting on one target object. Types 0, 1 and 2 open the system app-details settings page from
 * a HomeFragment, a RecordingFragment or an OnBoarding activity. Type 3 and every other type
 * delete the file at the target's imagePath, raise RecordingState.videosChanged and close the
 * screen. Only type 3 also shows a toast.
 */
package app.tabs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jalterio.ui.OnBoarding;
import com.jalterio.ui.PreviewImageActivity;
import com.jalterio.ui.ScreenShortEdit;

import state.RecordingState;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Each type fixes the class that target must have: 0 HomeFragment, 1 RecordingFragment, 2
     * OnBoarding, 3 PreviewImageActivity, anything else ScreenShortEdit. A mismatched pair fails
     * with ClassCastException when the button is clicked.
     */
    public final int type;

    public DialogClickListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    public final Object target;

    /**
     * The which argument is never read, so any button this listener is attached to behaves the
     * same.
     */
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0: {
                HomeFragment homeFragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Here and in case 1 the settings page is addressed by a fixed package name, not
                // by the running app's own name.
                intent.setData(Uri.fromParts("package", "com.videoeditor.videorecorder.screenrecorder.videocallrecorder", (String) null));
                homeFragment.startActivity(intent);
                break;
            }
            case 1: {
                RecordingFragment recordingFragment = (RecordingFragment) target;
                Intrinsics.checkNotNullParameter(recordingFragment, "this$0");
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", "com.videoeditor.videorecorder.screenrecorder.videocallrecorder", (String) null));
                recordingFragment.startActivity(intent2);
                break;
            }
            case 2: {

                Context onBoarding = (OnBoarding) target;
                Intrinsics.checkNotNullParameter(onBoarding, "this$0");
                Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Unlike cases 0 and 1, the package name comes from the activity itself.
                intent3.setData(Uri.fromParts("package", onBoarding.getPackageName(), (String) null));
                onBoarding.startActivity(intent3);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((PreviewImageActivity) target, "this$0");
                // The result of delete() is not checked. videosChanged is raised and the toast is
                // shown in every case before the screen closes.
                File file = new File(((PreviewImageActivity) target).imagePath);
                file.delete();
                RecordingState.videosChanged = true;
                Toast.makeText((PreviewImageActivity) target, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                ((PreviewImageActivity) target).onBackPressed();
                return;
            }
            // Every type other than 0 to 3 lands here. It does the same delete and flag as case 3,
            // but shows no toast.
            default: {
                Intrinsics.checkNotNullParameter((ScreenShortEdit) target, "this$0");
                new File(((ScreenShortEdit) target).imagePath).delete();
                RecordingState.videosChanged = true;
                ((ScreenShortEdit) target).onBackPressed();
                return;
            }
        }
    }
}
