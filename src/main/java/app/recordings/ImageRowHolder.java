/*
 * Holds an image row's menu button, the popup anchor; the other three views aren't stored.
 */
package app.recordings;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageRowHolder {
    public final ImageView menuButton;

    public ImageRowHolder(ImageView preview, TextView nameText, TextView infoText, ImageView menuButton) {
        this.menuButton = menuButton;
    }
}
