package base;

/**
 * AndroidX under an obfuscated name: the static AppCompatDelegate call made before the first screen
 * is set up (light theme), the same as m.l_2.k().
 */
public final class StartupHelper {
    private StartupHelper() {
    }

    public static void prepare() {
        m.l_2.k();
    }
}
