package tasks;

import com.jalterio.ui.MainActivity;

/** Posted after a start or resume: clears MainActivity.startInProgress, the debounce that a tap sets. */
public final class ResetFlagRunnable implements Runnable {
    public final int kind;

    public ResetFlagRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity.startInProgress = false;
    }
}
