package app.capture;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.jalterio.services.BrushWidgetService;
import com.jalterio.services.PaintViewService;
import com.jalterio.services.RecordingWidgetService;

import state.RecordingState;

/**
 * Tap detector of a floating bubble. A tap is consumed (so WidgetTouchListener neither drags nor
 * snaps for it). mode 0: the brush bubble of BrushWidgetService, a tap opens the drawing overlay.
 * Any other mode: the recording widget, a tap spreads its record, home, camera and screenshot icons
 * out from the widget over a backdrop; a tap on the backdrop folds them again.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Service service;
    public final int mode;

    public GestureListener(Service service, int mode) {
        this.service = service;
        this.mode = mode;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The tap's UP stops here, so the remove target shown on DOWN is hidden as the UP branch would.
        if (mode == 0) {
            hideRemoveTarget(((BrushWidgetService) service).removeBrushView);
            service.startService(new Intent(service, PaintViewService.class));
            return true;
        }
        RecordingWidgetService widget = (RecordingWidgetService) service;
        if (!RecordingState.isRecording) {
            hideRemoveTarget(widget.removeTargetView);
        }
        widget.removeOverlayViews();
        WindowManager.LayoutParams anchor = widget.widgetParams;
        // The icons open toward the middle of the screen, one above the other around the widget.
        int side = anchor.x < 0 ? 1 : -1;
        float targetX = anchor.x + side * widget.dpToPx(60);
        float step = widget.dpToPx(45);
        widget.recordIconParams = iconParams(widget);
        widget.homeIconParams = iconParams(widget);
        widget.cameraIconParams = iconParams(widget);
        widget.screenshotIconParams = iconParams(widget);
        try {
            widget.overlayWindowManager.addView(widget.backdropLayout, widget.fullScreenParams);
            addIcon(widget, widget.recordContainer, widget.recordIconParams);
            addIcon(widget, widget.homeContainer, widget.homeIconParams);
            addIcon(widget, widget.cameraContainer, widget.cameraIconParams);
            addIcon(widget, widget.screenshotContainer, widget.screenshotIconParams);
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            return true;
        }
        widget.widgetShown = true;
        widget.recordIconAnimator.animateTo(targetX, anchor.y - 1.5f * step, 1);
        widget.homeIconAnimator.animateTo(targetX, anchor.y - 0.5f * step, 2);
        widget.cameraIconAnimator.animateTo(targetX, anchor.y + 0.5f * step, 3);
        widget.screenshotIconAnimator.animateTo(targetX, anchor.y + 1.5f * step, 4);
        return true;
    }

    /** The remove target slides down out of sight and hides, as at the end of WidgetTouchListener's UP. */
    private static void hideRemoveTarget(View target) {
        target.animate().translationX(0f).translationY(600f).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        target.setVisibility(View.GONE);
    }

    /** Each icon starts on the widget's own position, from where WidgetAnimator moves it out. */
    private static WindowManager.LayoutParams iconParams(RecordingWidgetService widget) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, widget.windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.x = widget.widgetParams.x;
        params.y = widget.widgetParams.y;
        return params;
    }

    private static void addIcon(RecordingWidgetService widget, View container, WindowManager.LayoutParams params) {
        widget.overlayWindowManager.addView(container, params);
    }
}
