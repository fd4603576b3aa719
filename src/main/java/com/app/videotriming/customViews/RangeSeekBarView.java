/*
 * Thumb values live in percent and pixel positions are derived from them, so a width change only
 * needs refreshThumbs. A touch-down picks the nearer thumb, each move converts the finger's x back
 * to percent and runs it through moveThumb, and release reports onSeekStop for that thumb. When a
 * move would widen the range past thumbDistance, the other thumb is carried along and reported
 * first.
 */
package com.app.videotriming.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tasks.RangeThumb;

/**
 * The trim range bar: two thumbs (0 = start, 1 = end) whose values are percent of the video. Dragging
 * a thumb tells the listeners (onSeek while moving, onSeekStop on release). The thumbs never cross,
 * and the range never grows past thumbDistance (percent), the span fixed when the video is ready.
 */
public class RangeSeekBarView extends View {
    /** What the trim screen listens with (TrimRangeListener). */
    public interface OnRangeSeekBarListener {
        void onSeek(RangeSeekBarView view, int index, float value);

        void onSeekStop(RangeSeekBarView view, int index, float value);
    }

    /**
     * Each thumb's value is 0 to 100 and its position is the pixel offset of its left edge, always
     * recomputed from value in refreshThumbs.
     */
    public final RangeThumb[] thumbs = {new RangeThumb(), new RangeThumb()};
    public final List<OnRangeSeekBarListener> listeners = new ArrayList<>();
    /**
     * Sixteen density-independent pixels in pixels, for example 32 px at density 2.0.
     */
    public final int thumbWidth;
    /**
     * The default of 100 places no limit on the range until the screen sets a smaller span.
     */
    public float thumbDistance = 100f;
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /**
     * Index of the thumb under the finger, or -1 between gestures.
     */
    private int dragged = -1;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = (int) (16 * getResources().getDisplayMetrics().density);
        thumbPaint.setColor(Color.WHITE);
        shadePaint.setColor(0xB0000000);
        // The end thumb starts at 100, so the first range covers the whole bar.
        thumbs[1].value = 100f;
    }

    /**
     * A thumb's left edge can travel the width minus one thumb, so the end thumb at 100 stays
     * inside the view. The floor of 1 avoids dividing by zero before layout. For example, width
     * 1032 with a 32 px thumb gives 1000, and value 25 sits at 250 px.
     */
    private float pixelRange() {
        return Math.max(1, getWidth() - thumbWidth);
    }

    /**
     * Sets the value as given, with no clamping and no listener call.
     */
    public void setThumbValue(float value, int index) {
        thumbs[index].value = value;
        refreshThumbs();
    }

    /** Places both thumbs from their values and redraws. */
    public void refreshThumbs() {
        for (RangeThumb thumb : thumbs) {
            thumb.position = thumb.value * pixelRange() / 100f;
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshThumbs();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = thumbs[0].position;
        // end is the right edge of the end thumb, so the range is drawn between the thumbs' outer
        // edges.
        float end = thumbs[1].position + thumbWidth;
        canvas.drawRect(0, 0, start, getHeight(), shadePaint);
        canvas.drawRect(end, 0, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(start, 0, start + thumbWidth, getHeight(), thumbPaint);
        canvas.drawRect(end - thumbWidth, 0, end, getHeight(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Shifting by half a thumb makes a touch on a thumb's centre match that thumb's left-edge
        // position.
        float x = event.getX() - thumbWidth / 2f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On a tie, for example when both thumbs share one position, the start thumb is
                // taken.
                dragged = Math.abs(x - thumbs[0].position) <= Math.abs(x - thumbs[1].position) ? 0 : 1;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    // Pixels back to percent: x 500 over a range of 1000 gives 50.
                    moveThumb(dragged, x * 100f / pixelRange());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged >= 0) {
                    for (OnRangeSeekBarListener listener : listeners) {
                        listener.onSeekStop(this, dragged, thumbs[dragged].value);
                    }
                }
                dragged = -1;
                return true;
            default:
                // Other actions are not consumed.
                return false;
        }
    }

    private void moveThumb(int index, float value) {
        value = Math.max(0f, Math.min(100f, value));
        int other = 1 - index;
        if (index == 0) {
            value = Math.min(value, thumbs[1].value);
        } else {
            value = Math.max(value, thumbs[0].value);
        }
        thumbs[index].value = value;
        // The range keeps its width limit by carrying the other thumb along.
        if (Math.abs(thumbs[1].value - thumbs[0].value) > thumbDistance) {
            // With thumbDistance 30, end at 60 and start dragged to 20, the gap of 40 is too wide,
            // so end becomes 50 and listeners hear index 1 at 50 before index 0 at 20.
            thumbs[other].value = index == 0 ? value + thumbDistance : value - thumbDistance;
            for (OnRangeSeekBarListener listener : listeners) {
                listener.onSeek(this, other, thumbs[other].value);
            }
        }
        refreshThumbs();
        // The moved thumb is reported last, after positions are refreshed.
        for (OnRangeSeekBarListener listener : listeners) {
            listener.onSeek(this, index, value);
        }
    }
}
