package sqlite;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for AndroidX sqlite's FrameworkSQLiteDatabase (obfuscated name sqlite.DatabaseConnection): the platform database and its transactions. */
public class DatabaseConnection {
    public final Object database;

    public DatabaseConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        ((SQLiteDatabase) database).beginTransaction();
    }

    public void setTransactionSuccessful() {
        ((SQLiteDatabase) database).setTransactionSuccessful();
    }

    public void endTransaction() {
        ((SQLiteDatabase) database).endTransaction();
    }
}
