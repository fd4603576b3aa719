package shape;

import android.graphics.RectF;

/** Stand-in for Material's AbsoluteCornerSize (obfuscated name shape.FixedCornerSize): the same size whatever the bounds. */
public class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float resolve(RectF bounds) {
        return size;
    }
}
