// Stand-in for a Room-generated DAO implementation holding its database (BoolQueryCallable reads its db).
package app.work.storage;

import androidx.work.impl.WorkDatabase;

public final class AppDatabase {
    public final WorkDatabase db;

    public AppDatabase(WorkDatabase db) {
        this.db = db;
    }
}
