package worker;

/**
 * The worker thread ScreenshotService starts in onCreate. The service's handler is already on the
 * main looper, so the thread is given no work of its own.
 */
public final class BackgroundTask extends Thread {
    public BackgroundTask() {
        super("ScreenshotService");
    }
}
