// Stand-in for Room's SharedSQLiteStatement of WorkManager's WorkTag DAO, which ProtoHolder kind 0 builds (no member of it is called).
package app.work.storage;

import androidx.work.impl.WorkDatabase_Impl;

public final class DatabaseMaintainer {
    public final WorkDatabase_Impl database;
    public final int kind;

    public DatabaseMaintainer(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
