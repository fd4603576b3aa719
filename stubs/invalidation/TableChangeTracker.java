package invalidation;

import android.database.Cursor;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import sqlite.DatabaseConnection;

/** Stand-in for Room's InvalidationTracker (obfuscated name invalidation.TableChangeTracker): the app has no Room database. */
public class TableChangeTracker {
    public final RoomDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public final Set observers = new LinkedHashSet();
    public final Statement cleanupStatement = new Statement();
    public boolean initialized;

    public TableChangeTracker(RoomDatabase database) {
        this.database = database;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The tracked database: close lock, open helper, write-ahead flag, query. */
    public abstract static class RoomDatabase {
        public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
        public OpenHelper openHelper;
        public boolean writeAheadLogging;

        public abstract Cursor query(Object query);
    }

    /** Gives the writable database. */
    public interface OpenHelper {
        DatabaseConnection getWritableDatabase();
    }

    /** An observer's wrapper, told the ids of the invalidated tables. */
    public interface ObserverWrapper {
        void notifyByTableInvalidStatus(Set tableIds);
    }

    /** The compiled cleanup statement. */
    public static class Statement {
        public void execute() {
        }
    }
}
