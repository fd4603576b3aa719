/*
 * Binds a list of TrackEntity to checkable rows, showing each entity's title and checking the row
 * when selected is true. Clicks go through ItemClickListener with kind 2, which casts the target
 * to TrackEntity and invokes its onItemClick with the position captured at bind time.
 */
package app.media.tracks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalterio.R;

import java.util.List;

import adapter.ItemClickListener;

/**
 * The track option list (quality or subtitle) shown by PlayerActivity.showOptions: one checkable row per
 * TrackEntity; a tap hands the row's position to the entity's onItemClick.
 */
public final class TrackOptionAdapter extends RecyclerView.Adapter<TrackOptionAdapter.Holder> {
    public final List<TrackEntity> options;

    public TrackOptionAdapter(List<TrackEntity> options) {
        this.options = options;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_option, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TrackEntity entity = options.get(position);
        holder.title.setText(entity.title);
        holder.title.setChecked(entity.selected);
        // Any kind other than 0 or 1 takes ItemClickListener's TrackEntity branch. The position is
        // fixed when the row is bound, so it stays current only if rows are rebound after the list
        // changes.
        holder.itemView.setOnClickListener(new ItemClickListener(entity, position, 2));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckedTextView title;

        public Holder(View itemView) {
            super(itemView);
            // The view with id trackOptionTitle must be a CheckedTextView, or this assignment
            // throws a ClassCastException.
            this.title = itemView.findViewById(R.id.trackOptionTitle);
        }
    }
}
