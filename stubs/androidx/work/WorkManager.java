// Stands in for AndroidX WorkManager's androidx.work.WorkManager: runs enqueued work after its delay, retrying with back-off.
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Work is kept in memory only: it runs while this process lives. */
public final class WorkManager {
    private static final String TAG = "WM-WorkManager";
    /** The default back-off: exponential from 30 s, at most 5 h. */
    private static final long BACKOFF_MS = 30_000L;
    private static final long MAX_BACKOFF_MS = 5L * 60L * 60L * 1000L;
    private static final Map<Context, WorkManager> instances = new WeakHashMap<>();

    private final Context appContext;
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "WorkManager");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Scheduled> uniqueWork = new HashMap<>();

    private static final class Scheduled {
        final OneTimeWorkRequest request;
        final ScheduledFuture<?> future;

        Scheduled(OneTimeWorkRequest request, ScheduledFuture<?> future) {
            this.request = request;
            this.future = future;
        }
    }

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    public static WorkManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (instances) {
            WorkManager manager = instances.get(app);
            if (manager == null) {
                manager = new WorkManager(app);
                instances.put(app, manager);
            }
            return manager;
        }
    }

    public void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        synchronized (uniqueWork) {
            Scheduled pending = uniqueWork.get(uniqueWorkName);
            if (pending != null && !pending.future.isDone()) {
                if (policy == ExistingWorkPolicy.KEEP) return;
                // cancel(false) does not interrupt a run already under way: that run finishes, and
                // it cannot re-arm because run checks who holds the name. The library stops a
                // running worker on REPLACE.
                pending.future.cancel(false);
            }
            uniqueWork.put(uniqueWorkName, new Scheduled(request, schedule(uniqueWorkName, request, 0, request.initialDelayMs)));
        }
    }

    private ScheduledFuture<?> schedule(String name, OneTimeWorkRequest request, int attempt, long delayMs) {
        return scheduler.schedule(() -> run(name, request, attempt), delayMs, TimeUnit.MILLISECONDS);
    }

    private void run(String name, OneTimeWorkRequest request, int attempt) {
        ListenableWorker.Result result;
        try {
            ListenableWorker worker = request.workerClass
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, new WorkerParameters(request.id, attempt));
            // The single daemon thread waits here until the worker ends, so all work runs one job
            // at a time. The library's default executor runs work on a thread pool.
            result = worker.startWork().get();
        } catch (Throwable t) {
            Log.e(TAG, "Work " + name + " (" + request.workerClass.getName() + ") failed", t);
            result = ListenableWorker.Result.failure();
        }
        if (result instanceof ListenableWorker.Result.Retry) {
            long backoff = Math.min(MAX_BACKOFF_MS, BACKOFF_MS << Math.min(attempt, 20));
            synchronized (uniqueWork) {
                Scheduled current = uniqueWork.get(name);
                // Only the work that still holds the name re-arms itself; replaced work just ends.
                if (current != null && current.request == request) {
                    uniqueWork.put(name, new Scheduled(request, schedule(name, request, attempt + 1, backoff)));
                }
            }
        }
    }
}
