package extras;

/** Stand-in for AndroidX lifecycle's CreationExtras.Empty (obfuscated name extras.DefaultExtras): INSTANCE, with no entries. */
public final class DefaultExtras extends Extras {
    public static final DefaultExtras INSTANCE = new DefaultExtras();

    private DefaultExtras() {
    }
}
