package overlay;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jalterio.services.BrushWidgetService;

/**
 * Moves the brush bubble's window to a target position with the same 100 ms easing as the recording
 * widget's ViewDragAnimator: animateTo starts the move, each run steps params toward the target.
 */
public final class PositionUpdater implements Runnable {
    public float targetX;
    public float targetY;
    public long startTime;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BrushWidgetService service;

    public PositionUpdater(BrushWidgetService service) {
        this.service = service;
    }

    public void animateTo(float x, float y) {
        targetX = x;
        targetY = y;
        startTime = System.currentTimeMillis();
        handler.post(this);
    }

    @Override
    public void run() {
        View view = service.brushServiceFloatingView;
        // A bubble that is not attached to the window manager ends the move.
        if (view == null || view.getParent() == null) {
            return;
        }
        float step = Math.min(1.0f, (System.currentTimeMillis() - startTime) / 100.0f);
        service.params.x += (int) ((targetX - service.params.x) * step);
        service.params.y += (int) ((targetY - service.params.y) * step);
        service.windowManager.updateViewLayout(view, service.params);
        if (step < 1.0f) {
            handler.post(this);
        }
    }
}
