package app.dispatch;

/** Stand-in for AndroidX sqlite's SimpleSQLiteQuery (obfuscated name app.dispatch.StringHolder): the SQL text. */
public class StringHolder {
    public final String sql;
    public final boolean flag;

    public StringHolder(String sql, boolean flag) {
        this.sql = sql;
        this.flag = flag;
    }
}
