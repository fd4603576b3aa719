package shape;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/**
 * Stand-in for Material's MaterialShapeDrawable (obfuscated name shape.ShapedDrawable): a
 * GradientDrawable whose corner radii follow its shape model (state.shapeModel).
 */
public class ShapedDrawable extends GradientDrawable {
    public final State state = new State();
    public boolean drawAsPath;

    public ShapedDrawable() {
    }

    public ShapedDrawable(ShapeModel model) {
        setShapeAppearanceModel(model);
    }

    public ShapedDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    public void initWithContext(Context context) {
    }

    public void refresh() {
        invalidateSelf();
    }

    public RectF getBoundsRect() {
        return new RectF(getBounds());
    }

    public float getTopLeftSize() {
        return state.shapeModel.topLeftSize.resolve(getBoundsRect());
    }

    public void setShapeAppearanceModel(ShapeModel model) {
        state.shapeModel = model;
        RectF bounds = getBoundsRect();
        float topLeft = model.topLeftSize.resolve(bounds);
        float topRight = model.topRightSize.resolve(bounds);
        float bottomRight = model.bottomRightSize.resolve(bounds);
        float bottomLeft = model.bottomLeftSize.resolve(bounds);
        setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
    }

    /** A round rect: every corner round and all four the same size. */
    public boolean isRoundRect() {
        ShapeModel model = state.shapeModel;
        RectF bounds = getBoundsRect();
        float size = model.topLeftSize.resolve(bounds);
        return model.topLeft instanceof RoundCornerStyle && model.topRight instanceof RoundCornerStyle
                && model.bottomRight instanceof RoundCornerStyle && model.bottomLeft instanceof RoundCornerStyle
                && model.topRightSize.resolve(bounds) == size && model.bottomRightSize.resolve(bounds) == size
                && model.bottomLeftSize.resolve(bounds) == size;
    }

    /** The drawable's state: its shape model. */
    public static class State {
        public ShapeModel shapeModel = new ShapeModel();
    }
}
