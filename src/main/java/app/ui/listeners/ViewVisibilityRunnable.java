/*
 * Changes an ImageView later when posted to a Handler. ActivityClickListener posts it with action
 * 0 after 500 ms to enable a view it disabled.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

/**
 * Action 0 re-enables the view; any other value makes it visible.
 */
public final class ViewVisibilityRunnable implements Runnable {
    public final int action;
    public final ImageView view;

    public ViewVisibilityRunnable(ImageView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        ImageView view = this.view;
        switch (this.action) {
            case 0:
                view.setEnabled(true);
                return;
            default:
                view.setVisibility(View.VISIBLE);
                return;
        }
    }
}
