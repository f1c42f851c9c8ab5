// Stands in for AndroidX WorkManager's androidx.work.OneTimeWorkRequest: one run of a worker class, after an initial delay.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class OneTimeWorkRequest {
    final UUID id = UUID.randomUUID();
    final Class<? extends ListenableWorker> workerClass;
    final long initialDelayMs;

    private OneTimeWorkRequest(Builder builder) {
        this.workerClass = builder.workerClass;
        this.initialDelayMs = builder.initialDelayMs;
    }

    public UUID getId() {
        return id;
    }

    public static final class Builder {
        private final Class<? extends ListenableWorker> workerClass;
        private long initialDelayMs;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setInitialDelay(long duration, TimeUnit timeUnit) {
            this.initialDelayMs = Math.max(0L, timeUnit.toMillis(duration));
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
