package app.capture;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewManager;
import android.view.WindowManager;

import com.jalterio.services.RecordingWidgetService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Eases one overlay container toward (startX, startY) on the main looper. The target value selects
 * the container and its params: 1 uses recordContainer with hiddenParamsA, 2 uses homeContainer
 * with hiddenParamsB, 3 uses cameraContainer with hiddenParamsC, and 4 uses screenshotContainer
 * with overlayParams.
 */
public final class WidgetAnimator implements Runnable {
    public float startX;
    public float startY;
    public long startTime;
    public int target;
    public final Handler handler;
    public final RecordingWidgetService service;

    public WidgetAnimator(RecordingWidgetService recordingWidgetService) {
        this.service = recordingWidgetService;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * This resets the 100 ms window from now. A run that is already queued stays queued;
     * cancelAnimation removes it.
     */
    public final void animateTo(float x, float y, int target) {
        this.startX = x;
        this.startY = y;
        this.target = target;
        this.startTime = System.currentTimeMillis();
        this.handler.post(this);
    }

    /**
     * removeCallbacks drops every queued post of this runnable, which ends the repost chain.
     */
    public final void cancelAnimation() {
        this.handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        RecordingWidgetService recordingWidgetService = this.service;
        float dx = 0.0f;
        float dy = 0.0f;
        // Once popupView is null, the chain stops here without reposting.
        if (recordingWidgetService.popupView == null) {
            return;
        }
        // Each frame covers a growing share of the remaining distance; after 100 ms the overlay snaps to the target
        float elapsed = ((float) (System.currentTimeMillis() - this.startTime)) / 100.0f;
        float min = Math.min(1.0f, elapsed);
        if (this.target == 1) {
            float x = this.startX;
            WindowManager.LayoutParams layoutParams = this.service.hiddenParamsA;
            Intrinsics.checkNotNull(layoutParams);
            // Each frame moves the share min of the gap left from the current position. Going from
            // 0 to 200, a frame at 50 ms moves 100. The first frame at or after 100 ms closes the
            // rest of the gap, minus any fraction the int cast drops.
            dx = (x - layoutParams.x) * min;
            float y = this.startY;
            WindowManager.LayoutParams layoutParams2 = this.service.hiddenParamsA;
            Intrinsics.checkNotNull(layoutParams2);
            dy = (y - layoutParams2.y) * min;
        }
        if (this.target == 2) {
            float x = this.startX;
            WindowManager.LayoutParams layoutParams3 = this.service.hiddenParamsB;
            Intrinsics.checkNotNull(layoutParams3);
            dx = (x - layoutParams3.x) * min;
            float y = this.startY;
            WindowManager.LayoutParams layoutParams4 = this.service.hiddenParamsB;
            Intrinsics.checkNotNull(layoutParams4);
            dy = (y - layoutParams4.y) * min;
        }
        if (this.target == 3) {
            float x = this.startX;
            WindowManager.LayoutParams layoutParams5 = this.service.hiddenParamsC;
            Intrinsics.checkNotNull(layoutParams5);
            dx = (x - layoutParams5.x) * min;
            float y = this.startY;
            WindowManager.LayoutParams layoutParams6 = this.service.hiddenParamsC;
            Intrinsics.checkNotNull(layoutParams6);
            dy = (y - layoutParams6.y) * min;
        }
        if (this.target == 4) {
            float x = this.startX;
            WindowManager.LayoutParams layoutParams7 = this.service.overlayParams;
            Intrinsics.checkNotNull(layoutParams7);
            dx = (x - layoutParams7.x) * min;
            float y = this.startY;
            WindowManager.LayoutParams layoutParams8 = this.service.overlayParams;
            Intrinsics.checkNotNull(layoutParams8);
            dy = (y - layoutParams8.y) * min;
        }
        // Any target other than 1 to 4 moves nothing but still reposts until 100 ms have passed.
        if (this.target == 1) {
            WindowManager.LayoutParams layoutParams9 = this.service.hiddenParamsA;
            Intrinsics.checkNotNull(layoutParams9);
            layoutParams9.x += (int) dx;
            WindowManager.LayoutParams layoutParams10 = this.service.hiddenParamsA;
            Intrinsics.checkNotNull(layoutParams10);
            layoutParams10.y += (int) dy;
            ViewManager overlayWindowManager = this.service.overlayWindowManager;
            Intrinsics.checkNotNull(overlayWindowManager);
            overlayWindowManager.updateViewLayout(this.service.recordContainer, this.service.hiddenParamsA);
        }
        if (this.target == 2) {
            WindowManager.LayoutParams layoutParams11 = this.service.hiddenParamsB;
            Intrinsics.checkNotNull(layoutParams11);
            layoutParams11.x += (int) dx;
            WindowManager.LayoutParams layoutParams12 = this.service.hiddenParamsB;
            Intrinsics.checkNotNull(layoutParams12);
            layoutParams12.y += (int) dy;
            ViewManager overlayWindowManager2 = this.service.overlayWindowManager;
            Intrinsics.checkNotNull(overlayWindowManager2);
            overlayWindowManager2.updateViewLayout(this.service.homeContainer, this.service.hiddenParamsB);
        }
        if (this.target == 3) {
            WindowManager.LayoutParams layoutParams13 = this.service.hiddenParamsC;
            Intrinsics.checkNotNull(layoutParams13);
            layoutParams13.x += (int) dx;
            WindowManager.LayoutParams layoutParams14 = this.service.hiddenParamsC;
            Intrinsics.checkNotNull(layoutParams14);
            layoutParams14.y += (int) dy;
            ViewManager overlayWindowManager3 = this.service.overlayWindowManager;
            Intrinsics.checkNotNull(overlayWindowManager3);
            overlayWindowManager3.updateViewLayout(this.service.cameraContainer, this.service.hiddenParamsC);
        }
        if (this.target == 4) {
            WindowManager.LayoutParams layoutParams15 = this.service.overlayParams;
            Intrinsics.checkNotNull(layoutParams15);
            layoutParams15.x += (int) dx;
            WindowManager.LayoutParams layoutParams16 = this.service.overlayParams;
            Intrinsics.checkNotNull(layoutParams16);
            layoutParams16.y += (int) dy;
            ViewManager overlayWindowManager4 = this.service.overlayWindowManager;
            Intrinsics.checkNotNull(overlayWindowManager4);
            overlayWindowManager4.updateViewLayout(this.service.screenshotContainer, this.service.overlayParams);
        }
        // The frame where min reaches 1 is the last one. Every earlier frame queues the next.
        if (min < 1.0f) {
            this.handler.post(this);
        }
    }
}
