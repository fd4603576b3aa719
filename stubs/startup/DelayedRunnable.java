package startup;

import android.content.Context;

/** Stand-in for ProfileInstallerInitializer's delayed install step (obfuscated name startup.DelayedRunnable): writes no profile here. */
public class DelayedRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public DelayedRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
