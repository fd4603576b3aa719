package androidx.sqlite.db;

/** Stand-in for AndroidX sqlite's SupportSQLiteDatabase (androidx.sqlite is not served here). */
public interface SupportSQLiteDatabase {
}
