// Stands in for Play services' com.google.android.gms.tasks.Tasks: blocking waits on a Task.
package com.google.android.gms.tasks;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {
    private Tasks() {}

    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        checkNotMain();
        TaskCompletionSource.await(task, -1L);
        return resultOf(task);
    }

    public static <T> T await(Task<T> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        checkNotMain();
        if (!TaskCompletionSource.await(task, Math.max(0L, unit.toNanos(timeout)))) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return resultOf(task);
    }

    private static void checkNotMain() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }

    private static <T> T resultOf(Task<T> task) throws ExecutionException {
        if (task.isSuccessful()) return task.getResult();
        if (task.isCanceled()) throw new CancellationException("Task is already canceled");
        throw new ExecutionException(task.getException());
    }
}
