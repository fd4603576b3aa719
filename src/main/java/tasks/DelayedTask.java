package tasks;

import com.jalterio.services.ScreenshotService;

/**
 * A step posted to a service's handler. Kind 25 (ScreenshotImageListener, after a screenshot is
 * saved): stops the screenshot service's media projection, whose ProjectionStopCallback then tears
 * the virtual display down.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ScreenshotService service = (ScreenshotService) target;
        service.mMediaProjection.stop();
    }
}
