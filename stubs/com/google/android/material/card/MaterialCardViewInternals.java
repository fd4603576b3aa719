package com.google.android.material.card;

import android.graphics.drawable.Drawable;

/**
 * MaterialCardView's package-private members that the obfuscated build called directly
 * (getCardViewRadius, setBackgroundInternal, and setAncestorContentPadding = CardView's own
 * content padding with its shadow padding); this class sits in its package to reach them.
 */
public final class MaterialCardViewInternals {
    private MaterialCardViewInternals() {
    }

    public static float getCardViewRadius(MaterialCardView card) {
        return card.getCardViewRadius();
    }

    public static void setBackgroundInternal(MaterialCardView card, Drawable drawable) {
        card.setBackgroundInternal(drawable);
    }

    public static void setAncestorContentPadding(MaterialCardView card, int left, int top, int right, int bottom) {
        card.setAncestorContentPadding(left, top, right, bottom);
    }
}
