/*
 * Groups the trim screen's views in one object so they can be passed around together: the caller
 * looks up each view and hands it to the constructor, which only stores it. No lookup or check
 * happens here, so a null argument stays null in its field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.videotriming.customViews.RangeSeekBarView;
import com.app.videotriming.customViews.TileView;

/** View binding of the trim screen (activity_video_trim). */
public final class VideoTrimBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ImageView playButton;
    /** The ad-loading overlay. */
    public final AdOverlayBinding adLayout;
    public final TextView saveText;
    public final SeekBar seekBar;
    public final RangeSeekBarView rangeSeekBar;
    /** The thumbnail strip. */
    public final TileView tileView;
    public final TextView currentTimeText;
    /** The selected range as text. */
    public final TextView rangeText;
    public final VideoView videoView;

    /**
     * Arguments are taken in field order, and several share a type (three TextViews, two
     * ImageViews), so swapped arguments still compile but bind the wrong views.
     */
    public VideoTrimBinding(ConstraintLayout root, ImageView backButton, ImageView playButton, AdOverlayBinding adLayout,
              TextView saveText, SeekBar seekBar, RangeSeekBarView rangeSeekBar, TileView tileView,
              TextView currentTimeText, TextView rangeText, VideoView videoView) {
        this.root = root;
        this.backButton = backButton;
        this.playButton = playButton;
        // adLayout is the overlay's own binding object, not a View, so the overlay's views are
        // reached through it.
        this.adLayout = adLayout;
        this.saveText = saveText;
        this.seekBar = seekBar;
        this.rangeSeekBar = rangeSeekBar;
        this.tileView = tileView;
        this.currentTimeText = currentTimeText;
        this.rangeText = rangeText;
        this.videoView = videoView;
    }
}
