package androidx.recyclerview.widget;

/**
 * StaggeredGridLayoutManager's package-private checkForGaps (short name E0 in the obfuscated
 * build); this class sits in its package to reach it.
 */
public final class StaggeredGridInternals {
    private StaggeredGridInternals() {
    }

    public static boolean checkForGaps(StaggeredGridLayoutManager layoutManager) {
        return layoutManager.checkForGaps();
    }
}
