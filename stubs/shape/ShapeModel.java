package shape;

import corners.CornerStyle;

/**
 * Stand-in for Material's ShapeAppearanceModel (obfuscated name shape.ShapeModel): the four
 * corners' styles and sizes (round, 0 px by default); toBuilder() copies them into a Builder
 * (obfuscated name Eh: b, f, g, h = top-left, top-right, bottom-right, bottom-left sizes; c() = build).
 */
public class ShapeModel {
    public CornerStyle topLeft = new RoundCornerStyle();
    public CornerStyle topRight = new RoundCornerStyle();
    public CornerStyle bottomRight = new RoundCornerStyle();
    public CornerStyle bottomLeft = new RoundCornerStyle();
    public CornerSize topLeftSize = new FixedCornerSize(0.0f);
    public CornerSize topRightSize = new FixedCornerSize(0.0f);
    public CornerSize bottomRightSize = new FixedCornerSize(0.0f);
    public CornerSize bottomLeftSize = new FixedCornerSize(0.0f);

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.model.topLeft = topLeft;
        builder.model.topRight = topRight;
        builder.model.bottomRight = bottomRight;
        builder.model.bottomLeft = bottomLeft;
        builder.b = topLeftSize;
        builder.f = topRightSize;
        builder.g = bottomRightSize;
        builder.h = bottomLeftSize;
        return builder;
    }

    /** ShapeAppearanceModel.Builder: corner sizes b, f, g, h; c() builds. */
    public static class Builder {
        final ShapeModel model = new ShapeModel();
        public CornerSize b;
        public CornerSize f;
        public CornerSize g;
        public CornerSize h;

        public ShapeModel c() {
            ShapeModel built = new ShapeModel();
            built.topLeft = model.topLeft;
            built.topRight = model.topRight;
            built.bottomRight = model.bottomRight;
            built.bottomLeft = model.bottomLeft;
            built.topLeftSize = b;
            built.topRightSize = f;
            built.bottomRightSize = g;
            built.bottomLeftSize = h;
            return built;
        }
    }
}
