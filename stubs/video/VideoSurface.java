package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArraySet;

/** Stand-in for ExoPlayer's SphericalGLSurfaceView surface state (obfuscated name video.VideoSurface): texture, surface and the players using it. */
public class VideoSurface {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArraySet holders = new CopyOnWriteArraySet();
}
