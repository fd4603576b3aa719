/*
 * Lists screen recordings in a RecyclerView and lets each row react to clicks on its file.
 * onCreateViewHolder inflates a row layout and caches its child views in a RecordingViewHolder.
 * onBindViewHolder fills those views from the File at the row's position and attaches click
 * listeners that capture that position. shareVideo rebuilds the file's path from fileNames, turns
 * it into a FileProvider content URI and hands it to ShareActivity. Both lists are read by the
 * same position, so for the shared file to match the row, fileNames must hold at each index the
 * name of the file at that index of files.
 */
package app.recordings;

import androidx.recyclerview.widget.RecyclerView;

import util.FormatUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.jalterio.R;
import com.jalterio.ui.ShareActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenRecordingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static PopupMenu lastPopupMenu = null;
    public final Context context;
    /**
     * May be null; shareVideo reads it by position, and its catch handles the failure when the
     * list is null.
     */
    public final ArrayList fileNames;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    public final ArrayList files;
    public final listeners.ItemClickCallback itemClickListener;
    public long lastClickTime = 0L;
    public final listeners.UpdateUiCallback updateUi;
    public long lastMenuItemClickTime = 0L;
    /**
     * Overwritten on every bind: it refers to the row being bound while onBindViewHolder runs.
     */
    public File file = null;

    /**
     * Only the context and the two callbacks are checked for null; either list may be passed as
     * null.
     */
    public ScreenRecordingAdapter(Context context, ArrayList files, ArrayList fileNames, listeners.ItemClickCallback onItemClickListener, listeners.UpdateUiCallback updateUI) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        Intrinsics.checkNotNullParameter(updateUI, "updateUI");
        this.context = context;
        this.files = files;
        this.fileNames = fileNames;
        this.itemClickListener = onItemClickListener;
        this.updateUi = updateUI;
    }

    @Override
    public int getItemCount() {
        ArrayList arrayList = this.files;
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecordingViewHolder videoViewHolder = (RecordingViewHolder) holder;
        ArrayList arrayList = this.files;
        Integer itemCount = arrayList != null ? Integer.valueOf(arrayList.size()) : null;
        Intrinsics.checkNotNull(itemCount);
        // Positions at or beyond the current list size leave the holder as it is, with no text or
        // listeners from this bind.
        if (position < itemCount.intValue()) {
            ArrayList fileList = this.files;
            // Stored in the shared field and read back from it below, so the rest of this bind
            // refers to this row's file.
            this.file = fileList != null ? (File) fileList.get(position) : null;
            Context context = this.context;
            File file = this.file;
            if (file != null) {
                String name = file.getName();
                File sizedFile = this.file;
                Intrinsics.checkNotNull(sizedFile);
                // File.length gives the size in bytes, or 0 if the file no longer exists.
                long fileSize = sizedFile.length();
                if (name != null) {
                    // The duration text is derived from the file name alone, through FormatUtils.
                    String duration = FormatUtils.getDuration(context, name);
                    videoViewHolder.durationText.setText(duration);
                }
                String formattedSize = FormatUtils.formatSize(fileSize);
                videoViewHolder.sizeText.setText(formattedSize);
                videoViewHolder.fileNameText.setText(name);
            }
            // Each listener captures the position at bind time. Type 0 goes on the share button and
            // type 1 on the whole row.
            RecordingRowClickListener listener = new RecordingRowClickListener(this, position, 0);

            videoViewHolder.shareButton.setOnClickListener(listener);
            RecordingRowClickListener listener2 = new RecordingRowClickListener(this, position, 1);

            videoViewHolder.itemLayout.setOnClickListener(listener2);
            try {
                File pathFile = this.file;
                // A null file skips the thumbnail load, leaving whatever image the recycled holder
                // last showed.
                String filePath = pathFile != null ? pathFile.getPath() : null;
                if (filePath != null) {
                    // Loads the thumbnail through the request manager bound to this context
                    File loadFile = this.file;
                    Intrinsics.checkNotNull(loadFile);
                    String path = loadFile.getPath();
                    // Disk caching is off, so no decoded thumbnail is written to or read from
                    // Glide's disk cache. Any exception from the request is printed, and the rest
                    // of the bind continues.
                    Glide.with(context).load(path).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(videoViewHolder.thumbnail);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The last argument is 1 here, where the trimmed-video adapter passes 2 to the same
            // listener class.
            MenuClickListener listener3 = new MenuClickListener(this, videoViewHolder, position, 1);

            videoViewHolder.moreButton.setOnClickListener(listener3);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences appPreferences = context.getSharedPreferences("ScreenRecordingPreference", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(appPreferences, "getSharedPreferences(...)");
        SharedPreferences defaultPreferences = helpers.PreferenceHelper.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(...)");
        Intrinsics.checkNotNullExpressionValue(appPreferences.edit(), "edit(...)");
        Intrinsics.checkNotNullExpressionValue(defaultPreferences.edit(), "edit(...)");
        // Inflating against the parent without attaching gives the row the parent's layout
        // parameters, while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recording_item_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        // Each child view is looked up once here and cached on the holder, so onBindViewHolder
        // only sets text and listeners.
        RecordingViewHolder videoViewHolder = new RecordingViewHolder(view);
        View nameView = view.findViewById(R.id.video_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        videoViewHolder.fileNameText = (TextView) nameView;
        View sizeView = view.findViewById(R.id.size_txt);
        Intrinsics.checkNotNullExpressionValue(sizeView, "findViewById(...)");
        videoViewHolder.sizeText = (TextView) sizeView;
        View durationView = view.findViewById(R.id.video_duration);
        Intrinsics.checkNotNullExpressionValue(durationView, "findViewById(...)");
        videoViewHolder.durationText = (TextView) durationView;
        View thumbnailView = view.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        videoViewHolder.thumbnail = (ImageView) thumbnailView;
        View menuView = view.findViewById(R.id.menu_anchor);
        Intrinsics.checkNotNullExpressionValue(menuView, "findViewById(...)");
        videoViewHolder.moreButton = (ImageView) menuView;
        View playView = view.findViewById(R.id.btn_play);
        Intrinsics.checkNotNullExpressionValue(playView, "findViewById(...)");
        // The btn_play view is stored as the holder's share button, which onBindViewHolder wires
        // to sharing.
        videoViewHolder.shareButton = (ImageView) playView;
        View containerView = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
        videoViewHolder.itemLayout = (ConstraintLayout) containerView;
        return videoViewHolder;
    }

    public final void shareVideo(int position) {
        Context context = this.context;
        try {
            // Builds the path as Movies/ScreenRecorder/<name> on shared external storage, using
            // the name at this position in fileNames.
            String moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
            ArrayList arrayList = this.fileNames;
            Intrinsics.checkNotNull(arrayList);
            String filePath = moviesDir + "/ScreenRecorder/" + arrayList.get(position);
            // The authority is the package name plus .provider. getUriForFile throws if that
            // provider's configured paths do not cover the file; the catch below then prints the
            // exception, and no activity starts.
            Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(filePath));
            Intent intent = new Intent(context, ShareActivity.class);
            // The content URI is passed as a string extra under the key videoUri rather than as
            // the intent's data.
            intent.putExtra("videoUri", uriForFile.toString());

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
