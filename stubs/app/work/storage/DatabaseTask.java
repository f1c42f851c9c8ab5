// Stand-in for Room's EntityInsertionAdapter of WorkManager's WorkTag DAO, which ProtoHolder kind 0 keeps (no member of it is called).
package app.work.storage;

import androidx.work.impl.WorkDatabase_Impl;

public final class DatabaseTask {
    public final WorkDatabase_Impl database;
    public final int kind;

    public DatabaseTask(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
