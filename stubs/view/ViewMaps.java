package view;

import java.util.WeakHashMap;

/** Stand-in for AndroidX core's ViewCompat view map (obfuscated name view.ViewMaps): viewCache. */
public final class ViewMaps {
    public static final WeakHashMap viewCache = new WeakHashMap();

    private ViewMaps() {
    }
}
