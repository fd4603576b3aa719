/*
 * Reacts to the end of a media projection by handing the stop work to the service that owns it,
 * chosen by the mode given at construction. Mode 0 treats the service as a ScreenRecordService and
 * posts its projection-stopped method. Any other mode treats it as a ScreenshotService and posts a
 * DispatchTask with code 28.
 */
package app.recorder;

import app.media.DispatchTask;

import android.app.Service;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.util.Log;

import com.galdavan.ScreenRecordService;
import com.jalterio.services.ScreenshotService;

public final class ProjectionStopCallback extends MediaProjection.Callback {
    public final int mode;
    public final Service service;

    public ProjectionStopCallback(Service service, int mode) {
        super();
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void onStop() {
        // The casts below throw ClassCastException if the mode does not match the type of service
        // passed in.
        switch (this.mode) {
            case 0: {
                ScreenRecordService recordService = (ScreenRecordService) this.service;
                Log.e("ScreenRecordService", "stopping projection.");
                Handler handler = recordService.handler;
                // Stop handling is posted to the service's own handler instead of running in this
                // callback: the recording stops as if stopped from the app.
                handler.post(recordService::onProjectionStopped);
                break;
            }
            default: {
                ScreenshotService screenshotService = (ScreenshotService) this.service;
                Log.e(screenshotService.logTag, "stopping projection.");
                screenshotService.getHandler().post(new DispatchTask(screenshotService, 28, this));
                break;
            }
        }
    }
}
