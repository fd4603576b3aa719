package database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Builds an OpenHelper from a SupportSQLiteOpenHelper configuration. The result is Closeable.
 */
public interface OpenHelperFactory {
    OpenHelper createOpenHelper(SupportSQLiteOpenHelper.Configuration configuration);
}
