/*
 * Drives short eased moves of the overlay icon windows owned by RecordingWidgetService, one
 * container at a time. animateTo records the destination and target and posts this runnable on the
 * main looper. Each run first works out the step for the chosen params, then applies it and pushes
 * the new layout through overlayWindowManager, reposting itself until 100 ms have passed.
 * cancelAnimation drops any pending frame. The params objects are the service's own, so each step
 * edits them in place.
 */
package app.capture;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewManager;
import android.view.WindowManager;

import com.jalterio.services.RecordingWidgetService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Eases one overlay container toward (startX, startY) on the main looper. The target value selects
 * the container and its params: 1 uses recordContainer with recordIconParams, 2 uses homeContainer
 * with homeIconParams, 3 uses cameraContainer with cameraIconParams, and 4 uses screenshotContainer
 * with screenshotIconParams.
 */
public final class WidgetAnimator implements Runnable {
    /**
     * startX and startY hold the destination of the move, not where it began.
     */
    public float startX;
    public float startY;
    public long startTime;
    /**
     * A target other than 1 to 4 leaves the step at zero and updates no window.
     */
    public int target;
    public final Handler handler;
    public final RecordingWidgetService service;

    public WidgetAnimator(RecordingWidgetService recordingWidgetService) {
        this.service = recordingWidgetService;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void animateTo(float x, float y, int target) {
        this.startX = x;
        this.startY = y;
        this.target = target;
        // The clock starts here, so a new animateTo restarts the 100 ms window even if frames from
        // an earlier call are still queued.
        this.startTime = System.currentTimeMillis();
        this.handler.post(this);
    }

    public final void cancelAnimation() {
        // Removes the queued frames of this runnable from the main handler, which ends the chain
        // unless animateTo posts again.
        this.handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        RecordingWidgetService recordingWidgetService = this.service;
        float dx = 0.0f;
        float dy = 0.0f;
        // Once removeTargetView is null, the chain stops here without reposting.
        if (recordingWidgetService.removeTargetView == null) {
            return;
        }
        // Each frame covers a growing share of the remaining distance; after 100 ms the overlay snaps to the target
        float elapsed = ((float) (System.currentTimeMillis() - this.startTime)) / 100.0f;
        float min = Math.min(1.0f, elapsed);
        if (this.target == 1) {
            float x = this.startX;
            WindowManager.LayoutParams xParams = this.service.recordIconParams;
            Intrinsics.checkNotNull(xParams);
            // For example, moving recordIconParams.x from 0 to 300, a frame at 50 ms gives min 0.5
            // and dx 150. The next frame at 80 ms gives min 0.8 and dx (300 - 150) * 0.8 = 120, so
            // x becomes 270.
            dx = (x - xParams.x) * min;
            float y = this.startY;
            WindowManager.LayoutParams yParams = this.service.recordIconParams;
            Intrinsics.checkNotNull(yParams);
            dy = (y - yParams.y) * min;
        }
        if (this.target == 2) {
            float x = this.startX;
            WindowManager.LayoutParams xParams = this.service.homeIconParams;
            Intrinsics.checkNotNull(xParams);
            dx = (x - xParams.x) * min;
            float y = this.startY;
            WindowManager.LayoutParams yParams = this.service.homeIconParams;
            Intrinsics.checkNotNull(yParams);
            dy = (y - yParams.y) * min;
        }
        if (this.target == 3) {
            float x = this.startX;
            WindowManager.LayoutParams xParams = this.service.cameraIconParams;
            Intrinsics.checkNotNull(xParams);
            dx = (x - xParams.x) * min;
            float y = this.startY;
            WindowManager.LayoutParams yParams = this.service.cameraIconParams;
            Intrinsics.checkNotNull(yParams);
            dy = (y - yParams.y) * min;
        }
        if (this.target == 4) {
            float x = this.startX;
            WindowManager.LayoutParams xParams = this.service.screenshotIconParams;
            Intrinsics.checkNotNull(xParams);
            dx = (x - xParams.x) * min;
            float y = this.startY;
            WindowManager.LayoutParams yParams = this.service.screenshotIconParams;
            Intrinsics.checkNotNull(yParams);
            dy = (y - yParams.y) * min;
        }
        // The step is worked out before any params change. The int cast truncates toward zero, so
        // a step under one pixel moves nothing.
        if (this.target == 1) {
            WindowManager.LayoutParams xParams = this.service.recordIconParams;
            Intrinsics.checkNotNull(xParams);
            xParams.x += (int) dx;
            WindowManager.LayoutParams yParams = this.service.recordIconParams;
            Intrinsics.checkNotNull(yParams);
            yParams.y += (int) dy;
            ViewManager overlayWindowManager = this.service.overlayWindowManager;
            Intrinsics.checkNotNull(overlayWindowManager);
            // updateViewLayout applies the edited params to the container window that was already
            // added.
            overlayWindowManager.updateViewLayout(this.service.recordContainer, this.service.recordIconParams);
        }
        if (this.target == 2) {
            WindowManager.LayoutParams xParams = this.service.homeIconParams;
            Intrinsics.checkNotNull(xParams);
            xParams.x += (int) dx;
            WindowManager.LayoutParams yParams = this.service.homeIconParams;
            Intrinsics.checkNotNull(yParams);
            yParams.y += (int) dy;
            ViewManager overlayWindowManager = this.service.overlayWindowManager;
            Intrinsics.checkNotNull(overlayWindowManager);
            overlayWindowManager.updateViewLayout(this.service.homeContainer, this.service.homeIconParams);
        }
        if (this.target == 3) {
            WindowManager.LayoutParams xParams = this.service.cameraIconParams;
            Intrinsics.checkNotNull(xParams);
            xParams.x += (int) dx;
            WindowManager.LayoutParams yParams = this.service.cameraIconParams;
            Intrinsics.checkNotNull(yParams);
            yParams.y += (int) dy;
            ViewManager overlayWindowManager = this.service.overlayWindowManager;
            Intrinsics.checkNotNull(overlayWindowManager);
            overlayWindowManager.updateViewLayout(this.service.cameraContainer, this.service.cameraIconParams);
        }
        if (this.target == 4) {
            WindowManager.LayoutParams xParams = this.service.screenshotIconParams;
            Intrinsics.checkNotNull(xParams);
            xParams.x += (int) dx;
            WindowManager.LayoutParams yParams = this.service.screenshotIconParams;
            Intrinsics.checkNotNull(yParams);
            yParams.y += (int) dy;
            ViewManager overlayWindowManager = this.service.overlayWindowManager;
            Intrinsics.checkNotNull(overlayWindowManager);
            overlayWindowManager.updateViewLayout(this.service.screenshotContainer, this.service.screenshotIconParams);
        }
        // Frames are posted back to back rather than on a timer, so their count depends on how
        // fast the main looper runs. A target outside 1 to 4 still reposts until 100 ms have
        // passed.
        if (min < 1.0f) {
            this.handler.post(this);
        }
    }
}
