package database;

import java.io.Closeable;

/**
 * Gives access to the database. Closing it releases the helper.
 */
public interface OpenHelper extends Closeable {
    O0.b_2 getDatabase();

    void setWriteAheadLoggingEnabled(boolean z);
}
