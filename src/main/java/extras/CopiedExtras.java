package extras;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link Extras} holding a copy of the entries of other extras.
 */
public final class CopiedExtras extends Extras {
    /**
     * Creates an instance with the entries of {@link DefaultExtras#INSTANCE}; the argument is not used.
     */
    public CopiedExtras(int unused) {
        this(DefaultExtras.INSTANCE);
    }

    /**
     * Copies the entries from {@code initialExtras}.
     */
    public CopiedExtras(Extras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // Entries are copied into this map, so later puts or removes on the source map don't
        // affect it; values are shared.
        this.map.putAll(initialExtras.map);
    }
}
