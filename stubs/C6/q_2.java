package C6;

/** Stand-in for AndroidX sqlite's SupportSQLiteOpenHelper.Configuration (obfuscated name C6.q_2). */
public class q_2 {
}
