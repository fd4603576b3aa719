package A1;

import android.util.Log;

import java.util.Locale;

/** Stand-in for Play Core's logger (obfuscated name A1.p_2, used by the in-app update code): a = tag. */
public class p_2 {
    public final String a;

    public p_2(String tag) {
        this.a = tag;
    }

    /** Formats a message as "tag : message". */
    public static String h(String tag, String format, Object[] args) {
        String message = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return tag + " : " + message;
    }

    /** Info log on the "PlayCore" tag. */
    public void f(String format, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", h(a, format, args));
        }
    }
}
