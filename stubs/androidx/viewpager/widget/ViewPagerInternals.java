package androidx.viewpager.widget;

/**
 * ViewPager's package-private members that the obfuscated build called by short names
 * (setScrollState, p = populate); this class sits in ViewPager's package to reach them.
 */
public final class ViewPagerInternals {
    private ViewPagerInternals() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
