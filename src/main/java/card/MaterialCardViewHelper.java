/*
 * Builds the drawables behind a Material card and keeps them up to date: a shape-drawn background,
 * a content foreground and, once the card is clickable, a layered foreground of ripple, content
 * foreground and checked icon. One ShapeAppearanceModel is shared by the background, the
 * foreground and the ripple mask, so a shape change must go through setShapeAppearance to reach
 * all three. Corner shape, compat padding and max elevation feed both the insets that wrap these
 * drawables and the extra content padding that keeps content clear of the corners. The checked
 * icon's visibility is tracked in checkedProgress and animated by a ValueAnimator whose duration
 * shrinks with the distance still to go.
 */
package card;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.card.MaterialCardViewInternals;
import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.WeakHashMap;

import view.ViewMaps;

/**
 * Methods assume the constructor has run, because the constructor sets shapeModel before any
 * padding math reads it.
 */
public final class MaterialCardViewHelper {
    /**
     * About 0.7071, so 1 - COS_45 is about 0.2929, the fraction of a rounded corner's size that is
     * used as padding.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));
    /**
     * On API 28 and below, an empty ColorDrawable is used in place of a missing checked icon. On
     * newer APIs the field is null, so the icon layer may hold null.
     */
    public static final ColorDrawable EMPTY_ICON = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    /**
     * The checked icon's margin, size and gravity, read in the shown code only by
     * layoutCheckedIcon when it places icon layer 2.
     */
    public int checkedIconMargin;
    public int checkedIconSize;
    public int checkedIconGravity;
    public int strokeWidth;
    public Drawable foreground;
    public Drawable checkedIcon;
    public ColorStateList rippleColor;
    public ColorStateList checkedIconTint;
    public ShapeAppearanceModel shapeModel;
    public ColorStateList strokeColor;
    public RippleDrawable rippleDrawable;
    public LayerDrawable clickableForeground;
    public MaterialShapeDrawable rippleMask;
    public boolean checkable;
    public ValueAnimator checkedAnimator;
    public final Rect userContentPadding = new Rect();
    /**
     * When true, updateInsets leaves the card's background as it is.
     */
    public boolean backgroundOverwritten = false;
    /**
     * Runs from 0 (icon hidden) to 1 (icon shown), and an interrupted animation resumes from its
     * current value.
     */
    public float checkedProgress = 0.0f;
    public final MaterialCardView card;
    public final MaterialShapeDrawable bgDrawable;
    public final MaterialShapeDrawable fgDrawable;
    public final TimeInterpolator checkedInterpolator;
    /**
     * Full-length durations in milliseconds for checking and unchecking, each 300 unless the theme
     * gives another value.
     */
    public final int checkDuration;
    public final int uncheckDuration;

    public MaterialCardViewHelper(MaterialCardView materialCardView, AttributeSet attributeSet) {
        this.card = materialCardView;
        this.bgDrawable = new MaterialShapeDrawable(materialCardView.getContext(), attributeSet, 2130969417, 2132018333);
        this.bgDrawable.initializeElevationOverlay(materialCardView.getContext());
        this.bgDrawable.invalidateSelf();
        // Starts from the background's own shape, so the fields not changed below keep their
        // values.
        ShapeAppearanceModel.Builder builder = this.bgDrawable.getShapeAppearanceModel().toBuilder();
        TypedArray attributes = materialCardView.getContext().obtainStyledAttributes(attributeSet, R.styleable.MaterialCardView, 2130969417, 2132017447);
        // When attribute index 3 is present, it sets all four corners to one absolute size; for
        // example, a dimension of 12 px gives every corner 12 px.
        if (attributes.hasValue(3)) {
            float dimension = attributes.getDimension(3, 0.0f);
            builder.setTopLeftCornerSize(new AbsoluteCornerSize(dimension));
            builder.setTopRightCornerSize(new AbsoluteCornerSize(dimension));
            builder.setBottomRightCornerSize(new AbsoluteCornerSize(dimension));
            builder.setBottomLeftCornerSize(new AbsoluteCornerSize(dimension));
        }
        // fgDrawable is created before setShapeAppearance so that the shared model reaches it on
        // the first call.
        this.fgDrawable = new MaterialShapeDrawable();
        setShapeAppearance(builder.build());
        this.checkedInterpolator = MotionUtils.resolveThemeInterpolator(materialCardView.getContext(), 2130969497, AnimationUtils.LINEAR_INTERPOLATOR);
        this.checkDuration = MotionUtils.resolveThemeDuration(materialCardView.getContext(), 2130969487, 300);
        this.uncheckDuration = MotionUtils.resolveThemeDuration(materialCardView.getContext(), 2130969486, 300);
        // The typed array is recycled only after every read from it is done.
        attributes.recycle();
    }

    /**
     * Returns how far content must move in from a corner of the given size. A rounded corner needs
     * about 0.2929 * size (10 px gives 2.93), and a cut corner needs size / 2 (10 px gives 5). Any
     * other treatment needs none.
     */
    public static float cornerPadding(CornerTreatment corner, float size) {
        if (corner instanceof RoundedCornerTreatment) {
            return (float) ((1.0d - COS_45) * size);
        }
        if (corner instanceof CutCornerTreatment) {
            return size / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Largest padding needed by any of the four corners. The sizes are resolved against the
     * background's current bounds, so the result depends on those bounds having been set.
     */
    public final float maxCornerPadding() {
        return Math.max(
                Math.max(cornerPadding(this.shapeModel.getTopLeftCorner(), this.bgDrawable.getTopLeftCornerResolvedSize()),
                        cornerPadding(this.shapeModel.getTopRightCorner(), this.bgDrawable.getTopRightCornerResolvedSize())),
                Math.max(cornerPadding(this.shapeModel.getBottomRightCorner(), this.bgDrawable.getBottomRightCornerResolvedSize()),
                        cornerPadding(this.shapeModel.getBottomLeftCorner(), this.bgDrawable.getBottomLeftCornerResolvedSize())));
    }

    public final LayerDrawable getClickableForeground() {
        // Built once on first use and then reused. The mask shares the current shapeModel so the
        // ripple is clipped to the card's shape, and setShapeAppearance keeps the mask in step
        // afterwards.
        if (this.rippleDrawable == null) {
            this.rippleMask = new MaterialShapeDrawable(this.shapeModel);
            this.rippleDrawable = new RippleDrawable(this.rippleColor, null, this.rippleMask);
        }
        if (this.clickableForeground == null) {
            // The layer order sets the drawing order: the ripple at the bottom, then the content
            // foreground, then the checked icon on top. The icon at index 2 gets an id, so
            // setCheckedIcon can swap it and layoutCheckedIcon can inset it.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{this.rippleDrawable, this.fgDrawable, this.checkedIcon});
            this.clickableForeground = layerDrawable;
            layerDrawable.setId(2, 2131362345);
        }
        return this.clickableForeground;
    }

    /**
     * With compat padding, the wrap reserves room for the shadow: the vertical inset is
     * ceil(maxElevation * 1.5 + cornerPadding) and the horizontal inset is ceil(maxElevation +
     * cornerPadding), passed as horizontal, vertical, horizontal, vertical. Example: elevation 4
     * and corner padding 2.93 give 9 and 7. Without compat padding, both are 0.
     */
    public final CardInsetDrawable insetDrawable(Drawable drawable) {
        int verticalInset;
        int horizontalInset;
        if (this.card.getUseCompatPadding()) {
            verticalInset = (int) Math.ceil((this.card.getMaxCardElevation() * 1.5f) + (shouldAddCornerPadding() ? maxCornerPadding() : 0.0f));
            horizontalInset = (int) Math.ceil(this.card.getMaxCardElevation() + (shouldAddCornerPadding() ? maxCornerPadding() : 0.0f));
        } else {
            horizontalInset = 0;
            verticalInset = 0;
        }
        return new CardInsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    /**
     * Places the checked icon inside a width-by-height area by insetting layer 2 on all four
     * sides, and does nothing until the clickable foreground exists. The shadow sums are doubled
     * because the wrap from insetDrawable takes that inset on both opposite sides.
     */
    public final void layoutCheckedIcon(int width, int height) {
        if (this.clickableForeground != null) {
            MaterialCardView materialCardView = this.card;
            int verticalShadow;
            int horizontalShadow;
            if (materialCardView.getUseCompatPadding()) {
                verticalShadow = (int) Math.ceil(((materialCardView.getMaxCardElevation() * 1.5f) + (shouldAddCornerPadding() ? maxCornerPadding() : 0.0f)) * 2.0f);
                horizontalShadow = (int) Math.ceil((materialCardView.getMaxCardElevation() + (shouldAddCornerPadding() ? maxCornerPadding() : 0.0f)) * 2.0f);
            } else {
                verticalShadow = 0;
                horizontalShadow = 0;
            }
            int gravity = this.checkedIconGravity;
            // 0x800005 is the END gravity, 0x50 the BOTTOM gravity
            int startInset;
            if ((gravity & 0x800005) == 8388613) {
                // Example: width 200, margin 8, icon 24 and no shadow put an END icon's start
                // inset at 200 - 8 - 24 = 168 and its end inset at 8, so the icon sits against the
                // end edge.
                startInset = width - this.checkedIconMargin - this.checkedIconSize - horizontalShadow;
            } else {
                startInset = this.checkedIconMargin;
            }
            // Bottom gravity keeps one margin below the icon and pushes the icon down with a large
            // top inset. Otherwise the icon sits one margin from the top.
            int bottomInset = (gravity & 0x50) == 80 ? this.checkedIconMargin : height - this.checkedIconMargin - this.checkedIconSize - verticalShadow;
            int endInset;
            if ((gravity & 0x800005) == 8388613) {
                endInset = this.checkedIconMargin;
            } else {
                endInset = width - this.checkedIconMargin - this.checkedIconSize - horizontalShadow;
            }
            int topInset = (gravity & 0x50) == 80 ? height - this.checkedIconMargin - this.checkedIconSize - verticalShadow : this.checkedIconMargin;
            WeakHashMap viewMap = ViewMaps.viewCache;
            int leftInset;
            int rightInset;
            // Layout direction 1 is right-to-left, so start and end swap onto the right and left
            // sides.
            if (materialCardView.getLayoutDirection() == 1) {
                leftInset = endInset;
                rightInset = startInset;
            } else {
                leftInset = startInset;
                rightInset = endInset;
            }
            this.clickableForeground.setLayerInset(2, leftInset, topInset, rightInset, bottomInset);
        }
    }

    public final void animateCheckedIcon(boolean checked, boolean animate) {
        // Without an icon, nothing changes, not even checkedProgress.
        Drawable drawable = this.checkedIcon;
        if (drawable != null) {
            if (!animate) {
                // Jumps straight to the end state: alpha 255 with progress 1, or alpha 0 with
                // progress 0.
                drawable.setAlpha(checked ? 255 : 0);
                this.checkedProgress = checked ? 1.0f : 0.0f;
                return;
            }
            float target = checked ? 1.0f : 0.0f;
            // remaining is the distance still to travel, and it scales the duration. Example:
            // checking from progress 0.4 with a 300 ms duration gives 0.6 * 300 = 180 ms.
            float remaining = checked ? 1.0f - this.checkedProgress : this.checkedProgress;
            ValueAnimator valueAnimator = this.checkedAnimator;
            // A running animator is cancelled first so that two animations never drive the icon at
            // the same time.
            if (valueAnimator != null) {
                valueAnimator.cancel();
                this.checkedAnimator = null;
            }
            ValueAnimator progressAnimator = ValueAnimator.ofFloat(this.checkedProgress, target);
            this.checkedAnimator = progressAnimator;
            progressAnimator.addUpdateListener(new updates.ValueUpdateListener(2, this));
            this.checkedAnimator.setInterpolator(this.checkedInterpolator);
            this.checkedAnimator.setDuration((long) ((checked ? this.checkDuration : this.uncheckDuration) * remaining));
            this.checkedAnimator.start();
        }
    }

    public final void setCheckedIcon(Drawable drawable) {
        if (drawable != null) {
            // mutate gives this icon its own state, so tinting it does not change other drawables
            // loaded from the same resource.
            this.checkedIcon = drawable.mutate();
            DrawableCompat.setTintList(this.checkedIcon, this.checkedIconTint);
            // The icon is shown or hidden at once to match the card's checked state.
            animateCheckedIcon(this.card.isChecked(), false);
        } else {
            // A null icon is replaced by EMPTY_ICON, which is itself null above API 28.
            this.checkedIcon = EMPTY_ICON;
        }
        LayerDrawable layerDrawable = this.clickableForeground;
        if (layerDrawable != null) {
            // The layer is replaced by its id, so the swap only takes effect once
            // getClickableForeground has built the layers.
            layerDrawable.setDrawableByLayerId(2131362345, this.checkedIcon);
        }
    }

    public final void setShapeAppearance(ShapeAppearanceModel model) {
        this.shapeModel = model;
        MaterialShapeDrawable background = this.bgDrawable;
        background.setShapeAppearanceModel(model);
        // The shadow is drawn from a bitmap only when the shape is not a plain round rect.
        background.setShadowBitmapDrawingEnable(!background.isRoundRect());
        MaterialShapeDrawable contentForeground = this.fgDrawable;
        if (contentForeground != null) {
            contentForeground.setShapeAppearanceModel(model);
        }
        // The ripple mask exists only after getClickableForeground has run, so it is updated only
        // from then on.
        MaterialShapeDrawable mask = this.rippleMask;
        if (mask != null) {
            mask.setShapeAppearanceModel(model);
        }
    }

    /**
     * Corner padding is added to the compat insets only when the card prevents corner overlap,
     * uses compat padding and has a plain round-rect shape.
     */
    public final boolean shouldAddCornerPadding() {
        return this.card.getPreventCornerOverlap() && this.bgDrawable.isRoundRect() && this.card.getUseCompatPadding();
    }

    /**
     * Example: a card that is not clickable itself but duplicates a clickable parent's state
     * counts as clickable.
     */
    public final boolean isCardClickable() {
        View current = this.card;
        if (current.isClickable()) {
            return true;
        }
        // walk up while the view only mirrors its parent's state
        while (current.isDuplicateParentStateEnabled() && current.getParent() instanceof View) {
            current = (View) current.getParent();
        }
        return current.isClickable();
    }

    /**
     * Uses the ripple layers for a clickable card and the plain foreground otherwise, and changes
     * the card only when that choice differs from before.
     */
    public final void updateClickable() {
        Drawable previous = this.foreground;
        Drawable drawable;
        if (isCardClickable()) {
            drawable = getClickableForeground();
        } else {
            drawable = this.fgDrawable;
        }
        this.foreground = drawable;
        if (previous != drawable) {
            View cardView = this.card;
            // Reusing the existing InsetDrawable swaps its content but keeps the insets it already
            // has. Otherwise a new wrap is built with insets computed now.
            if (cardView.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) cardView.getForeground()).setDrawable(drawable);
            } else {
                cardView.setForeground(insetDrawable(drawable));
            }
        }
    }

    /**
     * Adds the same inset to all four user padding sides. The inset is the corner padding when
     * shape or compat rules ask for it, minus (1 - COS_45) times the card radius when compat
     * padding and overlap prevention are both on, truncated to int. Example: overlap prevention
     * without compat padding and a cut-corner shape of size 10 give 5 - 0 = 5 px on each side.
     */
    public final void updateContentPadding() {
        MaterialCardView materialCardView = this.card;
        int inset = (int) ((((materialCardView.getPreventCornerOverlap() && !this.bgDrawable.isRoundRect()) || shouldAddCornerPadding()) ? maxCornerPadding() : 0.0f)
                - (materialCardView.getPreventCornerOverlap() && materialCardView.getUseCompatPadding()
                ? (float) ((1.0d - COS_45) * MaterialCardViewInternals.getCardViewRadius(materialCardView)) : 0.0f));
        Rect padding = this.userContentPadding;
        // User padding is kept apart in userContentPadding, so repeated calls do not pile insets
        // on top of each other.
        // CardView keeps the content padding and adds its shadow padding: none without compat
        // padding, otherwise the shadow drawable's padding and radius, rounded up.
        MaterialCardViewInternals.setAncestorContentPadding(materialCardView, padding.left + inset, padding.top + inset, padding.right + inset, padding.bottom + inset);
    }

    public final void updateInsets() {
        // An overwritten background is left as the caller set it. The foreground is always wrapped
        // again, so its insets follow the current elevation and corner padding.
        if (!this.backgroundOverwritten) {
            MaterialCardViewInternals.setBackgroundInternal(this.card, insetDrawable(this.bgDrawable));
        }
        this.card.setForeground(insetDrawable(this.foreground));
    }
}
