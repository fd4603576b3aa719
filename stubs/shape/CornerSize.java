package shape;

import android.graphics.RectF;

/** Stand-in for Material's CornerSize (obfuscated name shape.CornerSize): resolve(bounds) = the size in pixels. */
public interface CornerSize {
    float resolve(RectF bounds);
}
