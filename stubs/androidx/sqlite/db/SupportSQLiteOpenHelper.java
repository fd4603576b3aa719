package androidx.sqlite.db;

/**
 * Stand-in for AndroidX sqlite's SupportSQLiteOpenHelper as far as it is named here: its
 * Configuration (the helper itself is copied as database.OpenHelper).
 */
public interface SupportSQLiteOpenHelper {
    /** SupportSQLiteOpenHelper.Configuration. */
    class Configuration {
    }
}
