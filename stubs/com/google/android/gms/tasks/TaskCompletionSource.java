// Stands in for Play services' com.google.android.gms.tasks.TaskCompletionSource: the producer side of a Task.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class TaskCompletionSource<TResult> {
    private final SourceTask<TResult> task = new SourceTask<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.complete(result, null)) throw new IllegalStateException("Task is already complete");
    }

    public void setException(Exception e) {
        if (!task.complete(null, e)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(TResult result) {
        return task.complete(result, null);
    }

    public boolean trySetException(Exception e) {
        return task.complete(null, e);
    }

    private static final class SourceTask<T> extends Task<T> {
        private final Object lock = new Object();
        private boolean complete;
        private T result;
        private Exception exception;
        private final List<Runnable> pending = new ArrayList<>();

        boolean complete(T value, Exception error) {
            List<Runnable> toRun;
            synchronized (lock) {
                if (complete) return false;
                complete = true;
                result = value;
                exception = error;
                toRun = new ArrayList<>(pending);
                pending.clear();
                lock.notifyAll();
            }
            for (Runnable r : toRun) r.run();
            return true;
        }

        /** Blocks until complete, or for at most timeoutNanos when that is not negative; returns whether complete. */
        boolean waitFor(long timeoutNanos) throws InterruptedException {
            long deadline = System.nanoTime() + timeoutNanos;
            synchronized (lock) {
                while (!complete) {
                    if (timeoutNanos < 0) {
                        lock.wait();
                        continue;
                    }
                    long left = deadline - System.nanoTime();
                    if (left <= 0) return false;
                    lock.wait(left / 1_000_000L, (int) (left % 1_000_000L));
                }
                return true;
            }
        }

        @Override public boolean isComplete() {
            synchronized (lock) { return complete; }
        }

        @Override public boolean isSuccessful() {
            synchronized (lock) { return complete && exception == null; }
        }

        /**
         * A task counts as canceled only when its exception is a CancellationException given to
         * setException; Play services keeps canceling apart from failing, and setException there
         * never makes a task canceled.
         */
        @Override public boolean isCanceled() {
            synchronized (lock) { return exception instanceof CancellationException; }
        }

        @Override public T getResult() {
            synchronized (lock) {
                if (!complete) throw new IllegalStateException("Task is not yet complete");
                // A task failed with a CancellationException also ends here; Play services'
                // getResult throws CancellationException itself for a canceled task.
                if (exception != null) throw new RuntimeExecutionException(exception);
                return result;
            }
        }

        @Override public Exception getException() {
            synchronized (lock) { return exception; }
        }

        @Override public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            Handler main = new Handler(Looper.getMainLooper());
            return addOnCompleteListener(main::post, listener);
        }

        @Override public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
            Runnable call = () -> executor.execute(() -> listener.onComplete(this));
            synchronized (lock) {
                if (!complete) {
                    pending.add(call);
                    return this;
                }
            }
            call.run();
            return this;
        }
    }

    /** Waits for any Task, for at most timeoutNanos when that is not negative; returns whether it completed. */
    static <T> boolean await(Task<T> task, long timeoutNanos) throws InterruptedException {
        if (task instanceof SourceTask) return ((SourceTask<?>) task).waitFor(timeoutNanos);
        TaskCompletionSource<Boolean> done = new TaskCompletionSource<>();
        task.addOnCompleteListener(Runnable::run, t -> done.trySetResult(Boolean.TRUE));
        return ((SourceTask<?>) done.getTask()).waitFor(timeoutNanos);
    }
}
