/*
 * Runs the query when called and reports whether the first row's first column is non-zero, or
 * false when no row comes back; the cursor is closed after reading, and the query is released only
 * in finalize.
 */
package app.work.storage;

import android.database.Cursor;

import sql.SqlQuery;

import java.util.concurrent.Callable;

public final class BoolQueryCallable implements Callable {

    public final AppDatabase database;

    public final SqlQuery query;

    public BoolQueryCallable(AppDatabase database, SqlQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = database.db.m(query);
        try {
            return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
