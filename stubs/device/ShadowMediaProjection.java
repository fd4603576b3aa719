package device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's part, not the app's: Robolectric has no screen capture, so this shadow plays the phone's
 * media projection. A projection is handed out for an accepted consent (RESULT_OK with its data), its virtual
 * display is an ordinary DisplayManager virtual display on the given surface (an ImageReader's receives the
 * screen, see ShadowScreenFrames), and stop() ends it, telling the
 * callbacks still registered (as the system does). Tests use it with @Config(shadows = {ShadowMediaProjection.class,
 * ShadowMediaProjection.ShadowManager.class}).
 */
@Implements(MediaProjection.class)
public class ShadowMediaProjection {
    private final Map<MediaProjection.Callback, Handler> callbacks = new LinkedHashMap<>();
    public boolean stopped;

    @Implementation
    protected void __constructor__(Context context, IMediaProjection impl) {
    }

    @Implementation
    protected void __constructor__(Context context, IMediaProjection impl, DisplayManager displays) {
    }

    @Implementation
    protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
        callbacks.put(callback, handler != null ? handler : new Handler(Looper.getMainLooper()));
    }

    @Implementation
    protected void unregisterCallback(MediaProjection.Callback callback) {
        callbacks.remove(callback);
    }

    @Implementation
    protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
            Surface surface, VirtualDisplay.Callback callback, Handler handler) {
        DisplayManager displays = RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class);
        ShadowScreenFrames.mirror(surface);
        return displays.createVirtualDisplay(name, width, height, dpi, surface, 0, callback, handler);
    }

    @Implementation
    protected void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        List<Map.Entry<MediaProjection.Callback, Handler>> told = new ArrayList<>(callbacks.entrySet());
        for (Map.Entry<MediaProjection.Callback, Handler> entry : told) {
            entry.getValue().post(entry.getKey()::onStop);
        }
    }

    /** The projection service: consent accepted -> a projection; refused or without data -> none. */
    @Implements(MediaProjectionManager.class)
    public static class ShadowManager {
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return null;
            }
            return new MediaProjection(RuntimeEnvironment.getApplication(), null);
        }
    }
}
