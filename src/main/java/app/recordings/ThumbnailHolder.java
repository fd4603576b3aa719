package app.recordings;

import android.widget.ImageView;
import android.widget.TextView;

public final class ThumbnailHolder {
    public final ImageView thumbnail;

    /**
     * Only the last ImageView is kept; it anchors the image options popup. The other three
     * arguments are not stored.
     */
    public ThumbnailHolder(ImageView preview, TextView nameText, TextView infoText, ImageView thumbnail) {
        this.thumbnail = thumbnail;
    }
}
