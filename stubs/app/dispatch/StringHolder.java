package app.dispatch;

/**
 * Stand-in for AndroidX sqlite's SimpleSQLiteQuery (obfuscated name app.dispatch.StringHolder): the SQL
 * text; VideoTrimmer's holder constructors read it as value.
 */
public class StringHolder {
    public final String sql;
    public final String value;
    public final boolean flag;

    public StringHolder(String sql, boolean flag) {
        this.sql = sql;
        this.value = sql;
        this.flag = flag;
    }
}
