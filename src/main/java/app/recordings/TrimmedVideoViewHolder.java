package app.recordings;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Row views stay null until onCreateViewHolder assigns them. shareButton is the btn_play view
 * and moreButton the menu_anchor view.
 */
public final class TrimmedVideoViewHolder extends RecyclerView.ViewHolder {
    public ImageView moreButton;
    public ImageView thumbnail;
    public TextView sizeText;
    public TextView durationText;
    public TextView fileNameText;
    public ImageView shareButton;
    public ConstraintLayout itemLayout;

    public TrimmedVideoViewHolder(View view) {
        super(view);
    }
}
