/*
 * Records freehand strokes and redraws all of them on every draw: a touch down starts a new Path
 * and stores a copy of the current brush Paint beside it, later moves and the lift extend that
 * path, and onDraw pairs paths with paints by index. Only the brush size is put into the saved
 * state.
 */
package paint.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing surface of PaintView: each finger stroke is drawn with the brush size and colour chosen
 * when it starts (applyBrush). The brush size survives recreation.
 */
public class PaintCanvasView extends View {
    public int brushSize = 10;
    public int brushColor = Color.RED;
    /**
     * These are parallel lists in which index i of each describes the same stroke, so any add or
     * removal must touch both.
     */
    public final List<Path> paths = new ArrayList<>();
    public final List<Paint> paints = new ArrayList<>();
    private Paint currentPaint;
    private Path currentPath;

    public PaintCanvasView(Context context) {
        this(context, null);
    }

    public PaintCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSaveEnabled(true);
        applyBrush(brushSize, brushColor);
    }

    /** Strokes started from now on use this size (px) and colour. */
    public void applyBrush(int size, int color) {
        brushSize = size;
        brushColor = color;
        // Rebuilding the Paint here affects only strokes started afterwards.
        currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentPaint.setStyle(Paint.Style.STROKE);
        currentPaint.setStrokeJoin(Paint.Join.ROUND);
        currentPaint.setStrokeCap(Paint.Cap.ROUND);
        currentPaint.setStrokeWidth(size);
        currentPaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                paths.add(currentPath);
                // A copy is stored, so a later applyBrush call leaves this stroke's look
                // unchanged.
                paints.add(new Paint(currentPaint));
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // currentPath is null only before the first touch down; it isn't cleared on lift,
                // so it always refers to the latest stroke.
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                }
                break;
            default:
                // Other actions, such as cancel, are declined and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        PaintSavedState state = new PaintSavedState(super.onSaveInstanceState());
        // The colour and the strokes themselves are not written to the saved state.
        state.savedValue = brushSize;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        PaintSavedState saved = (PaintSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // The cast requires the state to be a PaintSavedState; the saved size is reapplied with
        // the colour the view currently holds, rebuilding the Paint for the next stroke.
        applyBrush(saved.savedValue, brushColor);
    }
}
