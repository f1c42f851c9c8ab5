// Stands in for AndroidX WorkManager's androidx.work.WorkerParameters: what WorkManager hands a worker.
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
    final UUID id;
    final int runAttemptCount;

    WorkerParameters(UUID id, int runAttemptCount) {
        this.id = id;
        this.runAttemptCount = runAttemptCount;
    }

    public UUID getId() {
        return id;
    }
}
