package listeners;

import android.view.View;
import android.view.WindowManager;

import com.jalterio.services.PaintViewService;

/**
 * Close button of an overlay service (kind 4 CameraService, kind 5 PaintViewService). Kind 5 (PaintViewService): takes the drawing overlay off the
 * screen and stops the service.
 */
public final class ServiceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object service;

    public ServiceClickListener(int kind, Object service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Kind 4 (CameraService's close view) belongs to the camera overlay.
            case 5: {
                PaintViewService paintService = (PaintViewService) service;
                WindowManager windowManager = (WindowManager) paintService.getSystemService(android.content.Context.WINDOW_SERVICE);
                windowManager.removeView(paintService.mainView);
                paintService.stopSelf();
                return;
            }
        }
    }
}
