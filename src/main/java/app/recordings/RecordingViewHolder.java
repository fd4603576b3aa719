package app.recordings;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Row holder for recordings. The constructor leaves every field null. moreButton is the popup
 * anchor used by MenuClickListener kind 1.
 */
public final class RecordingViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout itemLayout;
    public TextView sizeText;
    public ImageView moreButton;
    public ImageView shareButton;
    public TextView durationText;
    public ImageView thumbnail;
    public TextView fileNameText;

    public RecordingViewHolder(View view) {
        super(view);
    }
}
