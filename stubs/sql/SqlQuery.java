// Stand-in for androidx.room.RoomSQLiteQuery: a SQL statement with its bound string arguments (value first in bindString, as its callers write it).
package sql;

public final class SqlQuery {
    private final String sql;
    private final String[] args;

    private SqlQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static SqlQuery acquire(String sql, int argCount) {
        return new SqlQuery(sql, argCount);
    }

    /** Binds the value to the 1-based placeholder index. */
    public void bindString(String value, int index) {
        args[index - 1] = value;
    }

    public String getSql() {
        return sql;
    }

    public String[] getArgs() {
        return args.clone();
    }

    /** Drops the bound values. */
    public void release() {
        java.util.Arrays.fill(args, null);
    }
}
