/*
 * Routes taps on the home screen's buttons to the start, screenshot, pause or resume work, picked
 * by an action number. Starting is handed to StartButtonCoroutine on a background scope, and the
 * screenshot action opens ScreenshotActivity. Pause and resume share a one-second debounce stored
 * in HomeFragment.lastClickTime. Each switches the recording widget's icon image and view id
 * between its paused and running forms, then calls ScreenRecordService.pause() or resume().
 * Exceptions in the screenshot, pause and resume branches are dropped, so a failed tap does
 * nothing.
 */
package app.tabs;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.galdavan.ScreenRecordService;
import com.jalterio.R;
import com.jalterio.services.RecordingWidgetService;
import com.jalterio.ui.ScreenshotActivity;

import state.RecordingState;

import timer.RecordingTimer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * 0 starts, 1 takes a screenshot, 2 pauses and any other value resumes.
     * HomeFragment.onCreateView() creates listeners with 0 to 3.
     */
    public final int action;
    public final HomeFragment home;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.home = homeFragment;
    }

    public final void onClick(View view) {
        HomeFragment homeFragment = this.home;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Log.d("opoppo", "onCreateView:" + homeFragment.hasStoragePermission + "======================" + homeFragment.hasAudioPermission + " ");
                // The start work runs in a coroutine on a scope newly built on Dispatchers.IO, off
                // the click handler.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartButtonCoroutine(homeFragment, null));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                try {
                    Intent intent = new Intent(homeFragment.requireContext(), ScreenshotActivity.class);
                    // The new-task flag and an isDialogShow extra of false are handed to
                    // ScreenshotActivity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isDialogShow", false);
                    homeFragment.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    // For example, requireContext() throws IllegalStateException when the fragment
                    // is detached, and the tap is then ignored.
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                try {
                    // ignore taps within a second of the previous one
                    if (SystemClock.elapsedRealtime() - homeFragment.lastClickTime >= 1000) {
                        // Both this branch and the resume branch write lastClickTime, so a quick
                        // switch is blocked too. A pause at 5000 ms followed by a resume at 5600
                        // ms gives 600, which is under 1000, so the resume is ignored.
                        homeFragment.lastClickTime = SystemClock.elapsedRealtime();
                        View view2 = RecordingWidgetService.recordIcon;
                        // The widget's icon changes only while the widget shows one; the
                        // recording pauses either way.
                        if (view2 != null) {
                            Intrinsics.checkNotNull(view2);
                            ((ImageView) view2).setImageResource(R.drawable.ic_play);
                            View view3 = RecordingWidgetService.recordIcon;
                            Intrinsics.checkNotNull(view3);
                            // The view id is swapped together with the image: it becomes
                            // recordOverlayIconPlay while paused and goes back to
                            // recordOverlayIcon on resume.
                            view3.setId(R.id.recordOverlayIconPlay);
                        }
                        // The offset is timer base minus now. With base 10000 and now 25000 it is
                        // -15000 ms. Without the widget there is no timer to read.
                        if (RecordingTimer.getInstance() != null) {
                            RecordingState.pausedElapsed = RecordingTimer.getInstance().getBase() - SystemClock.elapsedRealtime();
                        }
                        // Called whether or not a widget or timer exists.
                        ScreenRecordService.pause();
                        return;
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
            default:
                // Uses the same debounce and icon swap as the pause branch, in reverse.
                // RecordingState.pausedElapsed is not read here.
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                try {
                    if (SystemClock.elapsedRealtime() - homeFragment.lastClickTime >= 1000) {
                        homeFragment.lastClickTime = SystemClock.elapsedRealtime();
                        View view4 = RecordingWidgetService.recordIcon;
                        if (view4 != null) {
                            Intrinsics.checkNotNull(view4);
                            ((ImageView) view4).setImageResource(R.drawable.ic_pause);
                            View view5 = RecordingWidgetService.recordIcon;
                            Intrinsics.checkNotNull(view5);
                            view5.setId(R.id.recordOverlayIcon);
                        }
                        ScreenRecordService.resume();
                        return;
                    }
                    return;
                } catch (Exception unused3) {
                    return;
                }
        }
    }
}
