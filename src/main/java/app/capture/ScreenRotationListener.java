/*
 * Rebuilds the screen-capture virtual display when the display's rotation changes, working through
 * the ScreenshotService's display, orientation and virtual display fields.
 */
package app.capture;

import android.content.Context;
import android.hardware.display.VirtualDisplay;
import android.view.Display;
import android.view.OrientationEventListener;

import com.jalterio.services.ScreenshotService;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenRotationListener extends OrientationEventListener {
    public final ScreenshotService screenshotService;

    public ScreenRotationListener(ScreenshotService screenshotService, Context context) {
        super(context);
        this.screenshotService = screenshotService;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        ScreenshotService screenshotService = this.screenshotService;
        Display display = screenshotService.display;
        if (display == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDisplay");
            throw null;
        }
        // The sensor angle passed in is ignored. Only a change in the display's rotation constant
        // triggers the rebuild, so tilts that leave the rotation unchanged do nothing.
        int rotation = display.getRotation();
        if (rotation != screenshotService.orientation) {
            // The rotation is recorded before the rebuild, so if the rebuild throws, the new
            // rotation still counts and no retry happens until the rotation changes again.
            screenshotService.orientation = rotation;
            try {
                VirtualDisplay virtualDisplay = screenshotService.mVirtualDisplay;
                if (virtualDisplay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVirtualDisplay");
                    throw null;
                }
                virtualDisplay.release();
                screenshotService.getImageReader().setOnImageAvailableListener(null, null);
                screenshotService.setupVirtualDisplay();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
