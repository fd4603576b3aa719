package app.capture;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalterio.services.BrushWidgetService;
import com.jalterio.services.PaintViewService;

/**
 * Tap detector of a floating bubble. Kind 0 (BrushWidgetService): a tap on the brush bubble opens
 * the drawing overlay (PaintViewService) and is consumed, so it does not also drag the bubble.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BrushWidgetService service;
    public final int kind;

    public GestureListener(BrushWidgetService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        service.startService(new Intent(service, PaintViewService.class));
        return true;
    }
}
