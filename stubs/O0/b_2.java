package O0;

/** Stand-in for AndroidX sqlite's SupportSQLiteDatabase (obfuscated name O0.b_2). */
public interface b_2 {
}
