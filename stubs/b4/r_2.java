package b4;

import com.google.android.gms.internal.ads.w7;

/** Stand-in for the mobile-ads SDK's client singleton (obfuscated name b4.r_2): d = instance, c = its flag registry, which answers each flag's default value. */
public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    private r_2() {
    }

    /** The flag registry: a / valueOf / get return the flag's value (the names differ between callers). */
    public static final class Flags {
        private Flags() {
        }

        public Object a(w7 flag) {
            return flag.q();
        }

        public Object valueOf(w7 flag) {
            return flag.q();
        }

        public Object get(w7 flag) {
            return flag.q();
        }
    }
}
