/**
 * Stand-in for Material's NavigationBarItemView as LayoutChangeListener's default kind reads it (no screen
 * of the app creates that kind): hostView = the item's icon, rippleDrawable = its BadgeDrawable, re-anchored
 * to the icon on layout.
 */
package shimmer;

import android.view.View;

import com.google.android.material.badge.BadgeDrawable;

public class ShimmerHost {
    public View hostView;
    public BadgeDrawable rippleDrawable;
}
