/*
 * Drives the drawing overlay service under Robolectric's native graphics mode, so pixels read back
 * reflect real drawing. The test creates the service and gives its root view a fixed 300x400
 * layout. It finds the PaintView with a depth-first search, sends synthetic touches to its canvas,
 * and reads pixels back through snapshot. It then moves the size slider, lays the view out again
 * and checks the brush preview width. Finally it clicks the close button and checks that the
 * service stopped itself.
 */
package com.jalterio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.jalterio.R;
import com.jalterio.utility.PaintView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import paint.view.PaintCanvasView;

/** J17: the drawing overlay (PaintViewService): a finger stroke paints, close stops the service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintViewServiceTest {

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size, so the view must already
     * be laid out; a zero width or height would make createBitmap throw.
     */
    private static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Builds a single-pointer event with the current uptime as both down time and event time,
     * dispatches it, then recycles it back to the event pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void strokeDrawsInTheBrushColourCloseStops() {
        ServiceController<PaintViewService> controller = Robolectric.buildService(PaintViewService.class).create();
        PaintViewService service = controller.get();
        View overlay = service.mainView;
        // Without a measure and layout pass the overlay has zero size, so its canvas could be
        // neither snapshotted nor touched at real coordinates.
        overlay.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        overlay.layout(0, 0, 300, 400);
        PaintView paintView = findPaintView(overlay);
        PaintCanvasView canvasView = paintView.getDrawingView();
        // Before any touch the sampled pixel is fully transparent (0), so a red reading later can
        // only come from the stroke.
        assertEquals(0, snapshot(canvasView).getPixel(100, 100));

        // A horizontal stroke in the brush's colour.
        touch(canvasView, MotionEvent.ACTION_DOWN, 20, 100);
        // The stroke runs along y = 100 from x = 20 to x = 250, so it passes through the sampled
        // point (100, 100).
        touch(canvasView, MotionEvent.ACTION_MOVE, 150, 100);
        touch(canvasView, MotionEvent.ACTION_UP, 250, 100);
        assertEquals(Color.RED, snapshot(canvasView).getPixel(100, 100));
        // Forty pixels below the line stays transparent, which shows the stroke is a thin line
        // rather than a fill.
        assertEquals(0, snapshot(canvasView).getPixel(100, 140));

        // The size slider resizes the brush preview through the next layout pass.
        SeekBar sizeBar = (SeekBar) paintView.getChildAt(2);
        // Tracking is started through the registered listener first, as a real drag would, before
        // setProgress fires the progress callback.
        shadowOf(sizeBar).getOnSeekBarChangeListener().onStartTrackingTouch(sizeBar);
        sizeBar.setProgress(40);
        // The preview size is only read after a fresh measure and layout, which is when the resize
        // takes effect.
        overlay.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        overlay.layout(0, 0, 300, 400);
        assertEquals(45, paintView.getBrushSizePreview().getWidth());

        overlay.findViewById(R.id.btnClose).performClick();
        // Robolectric records stopSelf on the service's shadow, so this shows that the close
        // button stops the service from inside.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * Checks the view itself before its children and returns the first PaintView found, or null if
     * the tree holds none.
     */
    private static PaintView findPaintView(View view) {
        if (view instanceof PaintView) {
            return (PaintView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PaintView found = findPaintView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
