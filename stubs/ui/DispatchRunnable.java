package ui;

/** Stand-in for the library runnable that hands the overlay controller to a dispatcher (obfuscated name ui.DispatchRunnable). */
public class DispatchRunnable implements Runnable {
    public final Dispatcher dispatcher;
    public final OverlayController controller;

    public DispatchRunnable(Dispatcher dispatcher, OverlayController controller) {
        this.dispatcher = dispatcher;
        this.controller = controller;
    }

    @Override
    public void run() {
        dispatcher.dispatch(controller);
    }
}
