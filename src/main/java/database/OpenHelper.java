/*
 * Closeable wrapper that exposes a SupportSQLiteDatabase and a toggle for write-ahead logging.
 */
package database;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Closeable;

public interface OpenHelper extends Closeable {
    SupportSQLiteDatabase getDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
