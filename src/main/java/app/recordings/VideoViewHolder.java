package app.recordings;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Row holder for recordings. The constructor leaves every field null. menuAnchor is the popup
 * anchor used by MenuClickListener kind 1.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public TextView dateText;
    public ImageView menuAnchor;
    public ImageView playIcon;
    public TextView sizeText;
    public ImageView thumbnail;
    public TextView titleText;

    public VideoViewHolder(View view) {
        super(view);
    }
}
