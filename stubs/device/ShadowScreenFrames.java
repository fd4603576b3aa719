package device;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageReader;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The device's part, not the app's: the screen frames a media projection's virtual display puts into
 * an ImageReader. Robolectric's reader has no frames with pixels; show(screen, rowStride) makes the
 * next acquireLatestImage return the given screen as one RGBA_8888 plane whose rows are rowStride
 * bytes long (padded past width * 4, as display hardware does). With no frame shown it returns null.
 * A virtual display made on a reader's surface shows it the current screen (mirror) and tells its listener.
 */
@Implements(ImageReader.class)
public class ShadowScreenFrames extends ShadowImageReader {
    private static final Map<Surface, ShadowScreenFrames> READERS = new WeakHashMap<>();
    private static Image next;
    @RealObject
    private ImageReader reader;
    private ImageReader.OnImageAvailableListener listener;
    private Handler handler;

    public static void show(Bitmap screen, int rowStride) {
        next = new Frame(screen, rowStride);
    }

    /** A virtual display on surface: the reader behind it, if any, receives the current screen as a frame. */
    static void mirror(Surface surface) {
        ShadowScreenFrames frames = READERS.get(surface);
        if (frames == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            ImageReader reader = frames.reader;
            show(Device.screen(reader.getWidth(), reader.getHeight()), reader.getWidth() * 4);
            if (frames.listener != null) {
                (frames.handler != null ? frames.handler : new Handler(Looper.getMainLooper()))
                        .post(() -> frames.listener.onImageAvailable(reader));
            }
        });
    }

    @Override
    @Implementation
    protected Surface nativeGetSurface() {
        Surface surface = super.nativeGetSurface();
        READERS.put(surface, this);
        return surface;
    }

    @Implementation
    protected void setOnImageAvailableListener(ImageReader.OnImageAvailableListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    /**
     * No native reader is made: the frames come from show(). Left at zero, the reader's native context
     * makes a later native close (from its finalizer) a no-op.
     */
    @Implementation
    protected void nativeInit(Object weakSelf, int width, int height, int format, long usage, int maxImages,
                              int dataSpace) {
    }

    @Implementation
    protected Image acquireLatestImage() {
        Image frame = next;
        next = null;
        return frame;
    }

    /** One frame: RGBA bytes row by row, each row padded with zeros to rowStride. */
    static final class Frame extends Image {
        private final int width;
        private final int height;
        private final Plane plane;
        boolean closed;

        Frame(Bitmap screen, int rowStride) {
            width = screen.getWidth();
            height = screen.getHeight();
            ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
            screen.copyPixelsToBuffer(pixels);
            ByteBuffer buffer = ByteBuffer.allocate(rowStride * height);
            for (int y = 0; y < height; y++) {
                buffer.position(y * rowStride);
                buffer.put(pixels.array(), y * width * 4, width * 4);
            }
            buffer.rewind();
            plane = new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 4;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public int getFormat() {
            return android.graphics.PixelFormat.RGBA_8888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return new Plane[]{plane};
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
