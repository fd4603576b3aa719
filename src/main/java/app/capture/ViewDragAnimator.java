/*
 * Animates the recording widget window toward a destination on the main thread. startMove records
 * the goal and posts this runnable. Each run moves the widget's layout params part of the way,
 * pushes them to the window manager and reposts until 100 ms have passed.
 */
package app.capture;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import com.jalterio.services.RecordingWidgetService;
import kotlin.jvm.internal.Intrinsics;

public final class ViewDragAnimator implements Runnable {
    /**
     * startX and startY hold the destination, not the starting point. startTime is when the move
     * began.
     */
    public float startX;
    public float startY;
    public long startTime;
    public final Handler handler;
    public final RecordingWidgetService service;

    public ViewDragAnimator(RecordingWidgetService recordingWidgetService) {
        this.service = recordingWidgetService;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void startMove(float x, float y) {
        this.startX = x;
        this.startY = y;
        this.startTime = System.currentTimeMillis();
        this.handler.post(this);
    }

    @Override
    public void run() {
        RecordingWidgetService recordingWidgetService = this.service;
        View view = recordingWidgetService.widgetView;
        boolean attached = false;
        // The animation stops silently once the widget view is gone or detached from its window.
        if (view != null) {
            Intrinsics.checkNotNull(view);
            if (view.getParent() != null) {
                attached = true;
            }
        }
        if (attached) {
            float elapsed = ((float) (System.currentTimeMillis() - this.startTime)) / 100.0f;
            float min = Math.min(1.0f, elapsed);
            float x = this.startX;
            WindowManager.LayoutParams xParams = this.service.widgetParams;
            Intrinsics.checkNotNull(xParams);
            float y = this.startY;
            WindowManager.LayoutParams yParams = this.service.widgetParams;
            Intrinsics.checkNotNull(yParams);
            // Each frame moves a share min of the remaining gap. Going from x 0 to 200, at 50 ms
            // min is 0.5 and x becomes 100. At 60 ms min is 0.6 and x becomes 160. From 100 ms on,
            // it snaps to 200.
            float dy = (y - yParams.y) * min;
            float dx = (x - xParams.x) * min;
            WindowManager.LayoutParams movedXParams = this.service.widgetParams;
            Intrinsics.checkNotNull(movedXParams);
            movedXParams.x += (int) dx;
            WindowManager.LayoutParams movedYParams = this.service.widgetParams;
            Intrinsics.checkNotNull(movedYParams);
            movedYParams.y += (int) dy;
            ViewManager windowManager = this.service.windowManager;
            Intrinsics.checkNotNull(windowManager);
            windowManager.updateViewLayout(this.service.widgetView, this.service.widgetParams);
            if (min < 1.0f) {
                this.handler.post(this);
            }
        }
    }
}
