/*
 * Loading starts from setVideo when the view already has a width, otherwise from the first
 * onSizeChanged. Tiles are as tall as the view and square, so their count is the width divided by
 * the height, rounded up. The background task samples that many frames evenly over the video's
 * duration and always posts its map back, even when reading fails partway.
 */
package com.app.videotriming.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;

import app.media.DispatchTask;
import tasks.BackgroundTask;
import tasks.TaskExecutor;

/**
 * The trim screen's thumbnail strip: square frames of the video side by side across the width. The
 * frames are read on TaskExecutor; DispatchTask kind 3 hands the finished map (tile index to
 * bitmap) back on the UI thread as thumbnailList and redraws.
 */
public class TileView extends View {
    /**
     * Null until the first load is posted, and onDraw draws nothing until then. Keys may skip
     * indexes where no frame was read.
     */
    public LongSparseArray<Bitmap> thumbnailList;
    private Uri videoUri;

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo(Uri uri) {
        videoUri = uri;
        // Before layout the width is 0, and onSizeChanged starts the load instead.
        if (getWidth() > 0) {
            loadTiles(getWidth(), getHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A change of height alone does not reload the tiles.
        if (w != oldw && videoUri != null) {
            loadTiles(w, h);
        }
    }

    private void loadTiles(int viewWidth, int tileSize) {
        // The Uri and Context are copied into locals so the task uses the values from the moment
        // it was submitted.
        Uri uri = videoUri;
        Context context = getContext();
        TaskExecutor.instance.submit(new BackgroundTask() {
            @Override
            public void execute() {
                LongSparseArray<Bitmap> tiles = new LongSparseArray<>();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(context, uri);
                    String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // The duration metadata is in milliseconds, and getFrameAtTime takes
                    // microseconds. A missing duration gives 0, so every tile is read at time 0.
                    long lengthUs = (duration == null ? 0 : Long.parseLong(duration)) * 1000;
                    // For example, width 1080 and height 120 give 9 tiles, and a 45000 ms video
                    // then gives an interval of 5,000,000 µs.
                    int count = (int) Math.ceil((float) viewWidth / Math.max(1, tileSize));
                    long interval = lengthUs / Math.max(1, count);
                    for (int i = 0; i < count; i++) {
                        // The nearest sync frame is taken, so a tile can show a keyframe near its
                        // time rather than the exact frame.
                        Bitmap frame = retriever.getFrameAtTime(i * interval, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (frame != null) {
                            tiles.put(i, Bitmap.createScaledBitmap(frame, tileSize, tileSize, false));
                        }
                    }
                } catch (RuntimeException e) {
                    // The tiles read before the failure are still posted below.
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // post runs the DispatchTask on the UI thread.
                post(new DispatchTask(TileView.this, 3, tiles));
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (thumbnailList == null) {
            return;
        }
        int x = 0;
        // Tiles are drawn in key order, and x advances only by drawn tiles, so a missing frame
        // leaves no gap.
        for (int i = 0; i < thumbnailList.size(); i++) {
            Bitmap tile = thumbnailList.valueAt(i);
            if (tile != null) {
                canvas.drawBitmap(tile, x, 0, null);
                x += tile.getWidth();
            }
        }
    }
}
