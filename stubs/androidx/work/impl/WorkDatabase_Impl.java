// Stand-in for androidx.work.impl.WorkDatabase_Impl, the generated Room implementation of WorkDatabase.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

public final class WorkDatabase_Impl extends WorkDatabase {
    public WorkDatabase_Impl(SQLiteDatabase db) {
        super(db);
    }
}
