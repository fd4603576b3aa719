/*
 * Lists trimmed videos in a RecyclerView, filling each row with the file's name, its size, a
 * duration read from the media file and a thumbnail. onCreateViewHolder inflates the shared row
 * layout, caches its child views in a TrimmedVideoViewHolder and replaces the adapter's
 * AppPreferences. onBindViewHolder fills a holder for one position and attaches
 * TrimmedRowClickListener and MenuClickListener instances that capture that position. shareVideo
 * turns the name at a position into a FileProvider URI for ShareActivity. RenameResultHandler
 * later reads the preferences field, so at least one holder must have been created before it runs.
 */
package app.recordings;

import androidx.recyclerview.widget.RecyclerView;

import prefs.AppPreferences;

import util.FormatUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.jalterio.R;
import com.jalterio.ui.ShareActivity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class TrimmedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * May be null, in which case getItemCount reports zero rows; files and fileNames are read by
     * the same position, for display and for sharing.
     */
    public final ArrayList files;
    public final ArrayList fileNames;

    public final listeners.ItemClickCallback itemClickListener;
    /**
     * Shared by every TrimmedRowClickListener of this adapter, as the debounce reference.
     */
    public long lastClickTime = 0L;
    public final listeners.UpdateUiCallback updateUi;
    public long lastMenuItemClickTime = 0L;
    /**
     * Null until onCreateViewHolder first runs, then replaced by a new one on every holder creation.
     */
    public AppPreferences preferences;
    /**
     * Overwritten on every bind, so while onBindViewHolder runs it names the row being bound.
     */
    public File file = null;

    /**
     * Only the context and the two callbacks are checked; either list may be null.
     */
    public TrimmedVideoAdapter(Context context, ArrayList files, ArrayList fileNames, listeners.ItemClickCallback onItemClickListener, listeners.UpdateUiCallback updateUI) {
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
        String text;
        final TrimmedVideoViewHolder videoViewHolder = (TrimmedVideoViewHolder) holder;
        ArrayList arrayList = this.files;
        Integer itemCount = arrayList != null ? Integer.valueOf(arrayList.size()) : null;
        Intrinsics.checkNotNull(itemCount);
        // Positions at or beyond the list size leave the holder untouched.
        if (position < itemCount.intValue()) {
            ArrayList fileList = this.files;
            this.file = fileList != null ? (File) fileList.get(position) : null;
            Context context = this.context;
            File file = this.file;
            if (file != null) {
                String name = file.getName();
                File sizedFile = this.file;
                Intrinsics.checkNotNull(sizedFile);
                // Size in bytes, or 0 when the file is missing.
                long fileSize = sizedFile.length();
                if (name != null) {
                    Log.d("videoAdded", "inadpter: ".concat(name));
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Starts empty, so a file whose duration cannot be read shows an empty
                    // duration text.
                    text = "";
                    // Reads the clip's duration and shows it as hh:mm:ss
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        // From Android 10 the retriever is given the path through a Uri and the
                        // context, while older releases pass the path string directly. Both read
                        // the file by name from Movies/Trimmed on shared external storage.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            mediaMetadataRetriever.setDataSource(context, Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/Trimmed/" + name));
                        } else {
                            mediaMetadataRetriever.setDataSource(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/Trimmed/" + name);
                        }
                        // The duration is a millisecond count as a string, or null when absent.
                        String metadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        if (metadata != null) {
                            // parseLong throws on text that is not a whole number, and the catch
                            // below then leaves the duration empty.
                            long durationMs = Long.parseLong(metadata);
                            // Each field is the remainder after the larger units. For example,
                            // 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3,725 - 3,720 = 5
                            // seconds, shown as 01:02:05 followed by three spaces and a bar.
                            text = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(durationMs)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(durationMs) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(durationMs))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMs)))}, 3)) + "   |";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The retriever's native resources are freed on every bind.
                        try {
                            mediaMetadataRetriever.release();
                        } catch (IOException ignored) {
                        }
                    }
                    videoViewHolder.durationText.setText(text);
                }
                // The text variable is reused here for the size, after the duration has already
                // been shown.
                text = FormatUtils.formatSize(fileSize);
                videoViewHolder.sizeText.setText(text);
                videoViewHolder.fileNameText.setText(name);
            }
            // Type 0 sends share-button clicks to shareVideo and type 1 sends whole-row clicks to
            // the item callback, both debounced through lastClickTime.
            TrimmedRowClickListener listener = new TrimmedRowClickListener(this, position, 0);

            videoViewHolder.shareButton.setOnClickListener(listener);
            TrimmedRowClickListener listener2 = new TrimmedRowClickListener(this, position, 1);

            videoViewHolder.itemLayout.setOnClickListener(listener2);
            try {
                File pathFile = this.file;
                if ((pathFile != null ? pathFile.getPath() : null) != null) {
                    // Loads the thumbnail through the request manager bound to this context
                    File loadFile = this.file;
                    Intrinsics.checkNotNull(loadFile);
                    String path = loadFile.getPath();
                    // Disk caching is off, so no decoded thumbnail is stored in or taken from
                    // Glide's disk cache. A failed request is printed, and the bind goes on to set
                    // the menu listener.
                    Glide.with(context).load(path).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(videoViewHolder.thumbnail);
                }
            } catch (Exception loadError) {
                loadError.printStackTrace();
            }
            // Passes 2 as the last argument, where the screen-recording adapter passes 1.
            MenuClickListener listener3 = new MenuClickListener(this, videoViewHolder, position, 2);
            videoViewHolder.moreButton.setOnClickListener(listener3);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // A new AppPreferences is built for each holder, so the field is set as soon as the first
        // row is created and afterwards points at the latest instance.
        this.preferences = new AppPreferences(this.context);
        // Uses the same row layout as the screen-recording list; inflating against the parent
        // without attaching gives the row its layout parameters.
        View view = LayoutInflater.from(this.context).inflate(R.layout.recording_item_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        TrimmedVideoViewHolder videoViewHolder = new TrimmedVideoViewHolder(view);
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
        videoViewHolder.shareButton = (ImageView) playView;
        View containerView = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
        videoViewHolder.itemLayout = (ConstraintLayout) containerView;
        return videoViewHolder;
    }

    public final void shareVideo(int position) {
        Context context = this.context;
        try {
            String moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
            ArrayList arrayList = this.fileNames;
            Intrinsics.checkNotNull(arrayList);
            // The path is Movies/Trimmed/<name> on shared external storage. A null fileNames, a
            // position outside it or a path the provider does not cover throws; the catch prints
            // the exception, and no activity starts.
            String filePath = moviesDir + "/Trimmed/" + arrayList.get(position);
            Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(filePath));
            Intent intent = new Intent(context, ShareActivity.class);
            // The content URI travels as a string extra under videoUri rather than as intent data.
            intent.putExtra("videoUri", uriForFile.toString());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
