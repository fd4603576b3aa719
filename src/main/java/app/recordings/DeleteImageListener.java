/*
 * Handles the confirm button of an image-delete dialog. It deletes the image file at the stored
 * path and, unless the file survives, removes the row at the stored position from
 * ImagesListAdapter.images, redraws the list, shows a success toast and sets
 * RecordingState.pendingRefresh.
 */
package app.recordings;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.jalterio.R;

import java.io.File;

import state.RecordingState;

public final class DeleteImageListener implements DialogInterface.OnClickListener {
    public final String imagePath;
    public final ImagesListAdapter adapter;
    public final int position;

    public DeleteImageListener(String imagePath, ImagesListAdapter adapter, int position) {
        this.imagePath = imagePath;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String imagePath = this.imagePath;
        Intrinsics.checkNotNullParameter(imagePath, "$imagePath");
        ImagesListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // A file that is still there after a failed delete keeps its entry, and no success toast
        // is shown. One already gone leaves the list.
        File file = new File(imagePath);
        if (!file.delete() && file.exists()) {
            return;
        }
        adapter.images.remove(this.position);
        // This is a full refresh rather than notifyItemRemoved, so every row after the removed one
        // is rebound at its shifted position.
        adapter.notifyDataSetChanged();
        Context context = adapter.context;
        Toast.makeText(context, context.getString(R.string.file_deleted_successfully), Toast.LENGTH_SHORT).show();
        RecordingState.pendingRefresh = true;
    }
}
