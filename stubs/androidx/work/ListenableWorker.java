// Stands in for AndroidX WorkManager's androidx.work.ListenableWorker: a unit of work WorkManager runs.
package androidx.work;

import android.content.Context;

import java.util.concurrent.Future;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters workerParams;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext;
        this.workerParams = workerParams;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final int getRunAttemptCount() {
        return workerParams.runAttemptCount;
    }

    /** Starts the work; the future gives its Result. */
    public abstract Future<Result> startWork();

    /** How a run ended: success, failure, or retry later with back-off. */
    public abstract static class Result {
        Result() {}

        public static Result success() {
            return new Success();
        }

        public static Result failure() {
            return new Failure();
        }

        public static Result retry() {
            return new Retry();
        }

        static final class Success extends Result {}

        static final class Failure extends Result {}

        static final class Retry extends Result {}
    }
}
