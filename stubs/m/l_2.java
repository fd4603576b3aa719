package m;

import androidx.appcompat.app.AppCompatDelegate;

/** AndroidX under an obfuscated name: the static AppCompatDelegate call the screens make before inflating (light theme). */
public final class l_2 {
    private l_2() {
    }

    public static void k() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
