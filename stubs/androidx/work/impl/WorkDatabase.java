// Stand-in for androidx.work.impl.WorkDatabase (a RoomDatabase) under the obfuscated member names its callers use: b() = assertNotSuspendingTransaction, m(query) = query.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import sql.SqlQuery;

public abstract class WorkDatabase {
    private final SQLiteDatabase db;

    protected WorkDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /** assertNotSuspendingTransaction: this stand-in opens no suspending transactions, so there is none to refuse. */
    public void b() {
    }

    /** Runs the query with its bound arguments. */
    public Cursor m(SqlQuery query) {
        return db.rawQuery(query.getSql(), query.getArgs());
    }
}
