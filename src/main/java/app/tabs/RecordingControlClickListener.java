/*
 * Handles taps on the recording screen's controls, one instance per control, with actionId
 * choosing the branch. Branches 0 and 1 pause and resume the recording service while switching the
 * floating widget icon, branch 2 checks permissions and starts the recording flow, and branch 3
 * opens the screenshot screen. State is shared through static fields of other classes: the widget
 * icon in RecordingWidgetService, the paused time in RecordingState, the start guard in
 * MainActivity and the switch bindings of RecordingFragment and HomeFragment. The host fragment
 * supplies the click timestamp and the permission flags that decide which step of the start flow
 * runs.
 */
package app.tabs;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import databinding.RecordingsBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galdavan.ScreenRecordService;
import com.jalterio.R;
import com.jalterio.services.RecordingWidgetService;
import com.jalterio.ui.MainActivity;
import com.jalterio.ui.ScreenshotActivity;
import com.jalterio.ui.TransparentWidgetActivity;

import timer.RecordingTimer;

import androidx.core.app.ActivityCompat;

import state.RecordingState;
import tasks.ResetFlagRunnable;
import databinding.HomeBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class RecordingControlClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0 to 3 goes to the default branch.
     */
    public final int actionId;
    /**
     * Fragment that owns lastClickTime and the permission flags read by the branches, and is used
     * to start activities.
     */
    public final RecordingFragment host;

    public RecordingControlClickListener(RecordingFragment recordingFragment, int actionId) {
        this.actionId = actionId;
        this.host = recordingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecordingFragment recordingFragment = this.host;
        switch (this.actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(recordingFragment, "this$0");
                // Pause and resume share lastClickTime, so a tap less than 1000 ms after the last
                // accepted one is dropped: with lastClickTime at 5000, a tap at 5600 is ignored
                // and a tap at 6200 runs and stores 6200.
                if (SystemClock.elapsedRealtime() - recordingFragment.lastClickTime < 1000) {
                    Log.d("yeyeyeyey123", "initializeView:============== if pause");
                    return;
                }
                recordingFragment.lastClickTime = SystemClock.elapsedRealtime();
                Log.d("yeyeyeyey123", "initializeView:============== if inner pause");
                // The widget icon gets both the play image and the recordOverlayIconPlay id; a
                // null recordIcon throws a NullPointerException after lastClickTime has already
                // been updated.
                ImageView iconShowingPlay = RecordingWidgetService.recordIcon;
                Intrinsics.checkNotNull(iconShowingPlay);
                iconShowingPlay.setImageResource(R.drawable.ic_play);
                ImageView iconTakingPlayId = RecordingWidgetService.recordIcon;
                Intrinsics.checkNotNull(iconTakingPlayId);
                iconTakingPlayId.setId(R.id.recordOverlayIconPlay);
                // Stores the timer base minus now, which is negative once now has passed the base:
                // a base of 10000 and now of 25000 give -15000.
                RecordingState.pausedElapsed = RecordingTimer.getInstance().getBase() - SystemClock.elapsedRealtime();
                ScreenRecordService.pause();
                Log.d("yeyeyeyey123", "onClick:===============" + RecordingTimer.getInstance().getBase() + " ");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(recordingFragment, "this$0");
                if (SystemClock.elapsedRealtime() - recordingFragment.lastClickTime < 1000) {
                    return;
                }
                recordingFragment.lastClickTime = SystemClock.elapsedRealtime();
                Log.d("yeyeyeyey123", "initializeView:==============ifinner");
                // Reverses the pause branch, restoring the pause image and the recordOverlayIcon
                // id; pausedElapsed is only logged here, not reset.
                ImageView iconShowingPause = RecordingWidgetService.recordIcon;
                Intrinsics.checkNotNull(iconShowingPause);
                iconShowingPause.setImageResource(R.drawable.ic_pause);
                ImageView iconTakingPauseId = RecordingWidgetService.recordIcon;
                Intrinsics.checkNotNull(iconTakingPauseId);
                iconTakingPauseId.setId(R.id.recordOverlayIcon);
                Log.e("screen", "resume" + RecordingState.pausedElapsed);
                ScreenRecordService.resume();
                Log.d("yeyeyeyey123", "onClick:===============Resume");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(recordingFragment, "this$0");
                try {
                    // The checks run from the outside in: a missing overlay permission is handled
                    // first, then storage, notification or audio permission, and recording starts
                    // only when all four flags are set.
                    if (recordingFragment.hasOverlayPermission) {
                        if (recordingFragment.hasStoragePermission && recordingFragment.hasNotificationPermission && recordingFragment.hasAudioPermission) {
                            // While startInProgress is true, a repeated tap returns without doing
                            // anything. The flag is set here, and ResetFlagRunnable(2) is posted
                            // to the main looper after ScreenRecordService.resetDelay ms.
                            if (!MainActivity.startInProgress) {
                                MainActivity.startInProgress = true;
                                // Posted before any binding read that can throw, so the delayed
                                // task is queued even when the rest of this branch fails and the
                                // catch swallows the exception.
                                new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(2), ScreenRecordService.resetDelay);
                                RecordingsBinding recordingBinding = RecordingFragment.binding;
                                if (recordingBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("savedVideosBinding");
                                    throw null;
                                }
                                // Both switches are turned on only when both are off; if either
                                // one is already on, neither is changed.
                                if (!recordingBinding.serviceSwitch.isChecked()) {
                                    HomeBinding homeBinding = HomeFragment.homeBinding;
                                    if (homeBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("homeBinding");
                                        throw null;
                                    }
                                    if (!((SwitchMaterial) homeBinding.widgetSwitch).isChecked()) {
                                        RecordingsBinding recordingSwitchBinding = RecordingFragment.binding;
                                        if (recordingSwitchBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("savedVideosBinding");
                                            throw null;
                                        }
                                        recordingSwitchBinding.serviceSwitch.setChecked(true);
                                        HomeBinding homeSwitchBinding = HomeFragment.homeBinding;
                                        if (homeSwitchBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("homeBinding");
                                            throw null;
                                        }
                                        ((SwitchMaterial) homeSwitchBinding.widgetSwitch).setChecked(true);
                                    }
                                }
                                // TransparentWidgetActivity is launched whether or not the
                                // switches changed, started as a new task.
                                Intent intent = new Intent(recordingFragment.getContext(), TransparentWidgetActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                recordingFragment.startActivity(intent);
                                return;
                            }
                            return;
                        }
                        // RECORD_AUDIO is always requested; from Android 13 (API 33) the media and
                        // notification permissions are added, and below that only
                        // READ_EXTERNAL_STORAGE is added.
                        ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.RECORD_AUDIO"});
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissions.add("android.permission.READ_MEDIA_IMAGES");
                            permissions.add("android.permission.READ_MEDIA_VIDEO");
                            permissions.add("android.permission.POST_NOTIFICATIONS");
                        } else {
                            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                        }
                        // true as soon as any of the listed permissions should show a rationale
                        // (it was refused before)
                        Iterator it = permissions.iterator();
                        boolean needsRationale = false;
                        while (it.hasNext()) {
                            String permission = (String) it.next();
                            // Once needsRationale is true, the || short-circuits, so no further
                            // rationale checks are made for the remaining entries.
                            if (needsRationale || ActivityCompat.shouldShowRequestPermissionRationale(recordingFragment.requireActivity(), permission)) {
                                needsRationale = true;
                            }
                        }
                        // If any listed permission was refused before, the explanation dialog is
                        // shown instead of the system request.
                        if (needsRationale) {
                            recordingFragment.showPermissionDialog();
                            return;
                        } else {
                            recordingFragment.requestPermissions();
                            return;
                        }
                    }
                    // Reached when the overlay flag is false. If the system reports that overlay
                    // drawing is allowed after all, the tap does nothing more and the flag is not
                    // updated here; otherwise the system overlay-permission settings screen is
                    // opened with startActivityForResult.
                    if (!Settings.canDrawOverlays(recordingFragment.requireContext())) {
                        recordingFragment.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:com.videoeditor.videorecorder.screenrecorder.videocallrecorder")), 2222);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(recordingFragment, "this$0");
                // Not wrapped in a try: requireContext throws IllegalStateException when the
                // fragment is not attached, and that exception reaches the caller. The extra
                // isDialogShow is sent as false.
                Intent intent2 = new Intent(recordingFragment.requireContext(), ScreenshotActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("isDialogShow", false);
                recordingFragment.startActivity(intent2);
                return;
            default:
                Intrinsics.checkNotNullParameter(recordingFragment, "this$0");
                try {
                    Intrinsics.throwUninitializedPropertyAccessException("sah");
                    throw null;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
