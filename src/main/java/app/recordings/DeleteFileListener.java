/*
 * Confirms a delete chosen in a dialog for one row of either the screen-recordings list (kind 0)
 * or the trimmed-videos list (any other kind). Both branches take the same path: build a
 * FileProvider URI for the row's file, delete through the content resolver, delete the file on
 * disk, drop the row from the adapter's files and fileNames lists, refresh the list and set
 * RecordingState.videosChanged. The adapter and position are fixed when the listener is built, so
 * the position must still index the same row when the button is pressed.
 */
package app.recordings;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import state.RecordingState;

public final class DeleteFileListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick: 0 casts the adapter to ScreenRecordingAdapter, anything else to
     * TrimmedVideoAdapter.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public DeleteFileListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                ScreenRecordingAdapter screenRecordingAdapter = (ScreenRecordingAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(screenRecordingAdapter, "this$0");
                ArrayList files = screenRecordingAdapter.files;
                // Logs the list size, or "null" when the list is absent, in which case the null
                // check below fails fast.
                Log.d("dddddddddddddddddd", String.valueOf(files != null ? Integer.valueOf(files.size()) : null));
                Context context = screenRecordingAdapter.context;
                // The authority is the package name plus ".provider", and getUriForFile needs it
                // to match the app's FileProvider authority.
                String authority = context.getApplicationContext().getPackageName() + ".provider";
                Intrinsics.checkNotNull(files);
                int recordingPosition = this.position;
                Uri recordingUri = FileProvider.getUriForFile(context, authority, (File) files.get(recordingPosition));
                Intrinsics.checkNotNullExpressionValue(recordingUri, "getUriForFile(...)");
                // The row is dropped whatever either this delete or File.delete returns.
                context.getContentResolver().delete(recordingUri, null, null);
                ((File) files.get(recordingPosition)).delete();
                // The removal comes after both get calls, which still need the old index.
                // ArrayList.remove(int) shifts later rows down by one.
                files.remove(recordingPosition);
                // The names list is kept in step, since shareVideo and rename read it by position.
                screenRecordingAdapter.fileNames.remove(recordingPosition);
                // When the list becomes empty, only updateUi runs. Otherwise the adapter is told the
                // removed position and then the new size.
                if (files.size() == 0) {
                    screenRecordingAdapter.updateUi.updateUi();
                } else {
                    // Example: with 4 files and position 1, the size is 3 after removal, so row 1
                    // is reported removed and notifyItemRangeChanged(1, 3) rebinds from row 1
                    // onward so shifted rows show their new positions.
                    screenRecordingAdapter.notifyItemRemoved(recordingPosition);
                    screenRecordingAdapter.notifyItemRangeChanged(recordingPosition, files.size());
                }
                // Set on both branches; this class never clears it.
                RecordingState.videosChanged = true;
                return;
            default:
                // The same steps for the trimmed list, without the size log.
                TrimmedVideoAdapter trimmedVideoAdapter = (TrimmedVideoAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(trimmedVideoAdapter, "this$0");
                Context trimmedContext = trimmedVideoAdapter.context;
                String trimmedAuthority = trimmedContext.getApplicationContext().getPackageName() + ".provider";
                ArrayList trimmedFiles = trimmedVideoAdapter.files;
                Intrinsics.checkNotNull(trimmedFiles);
                int trimmedPosition = this.position;
                Uri trimmedUri = FileProvider.getUriForFile(trimmedContext, trimmedAuthority, (File) trimmedFiles.get(trimmedPosition));
                Intrinsics.checkNotNullExpressionValue(trimmedUri, "getUriForFile(...)");
                trimmedContext.getContentResolver().delete(trimmedUri, null, null);
                ((File) trimmedFiles.get(trimmedPosition)).delete();
                trimmedFiles.remove(trimmedPosition);
                trimmedVideoAdapter.fileNames.remove(trimmedPosition);
                if (trimmedFiles.size() == 0) {
                    trimmedVideoAdapter.updateUi.updateUi();
                } else {
                    trimmedVideoAdapter.notifyItemRemoved(trimmedPosition);
                    trimmedVideoAdapter.notifyItemRangeChanged(trimmedPosition, trimmedFiles.size());
                }
                RecordingState.videosChanged = true;
                return;
        }
    }
}
