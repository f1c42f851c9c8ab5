// Stands in for Play services' com.google.android.gms.common.api.PendingResult: an API call whose result comes later.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PendingResult<R> {
    private final TaskCompletionSource<R> source = new TaskCompletionSource<>();
    private final AtomicBoolean started = new AtomicBoolean();

    /** Starts the call through the Wearable clients of the app that owns the context. */
    protected abstract Task<R> start(Context context);

    /** Runs the call once; its result or failure arrives on asTask(). */
    public final void execute(Context context) {
        if (!started.compareAndSet(false, true)) throw new IllegalStateException("Result has already been consumed");
        Task<R> task;
        try {
            task = start(context);
        } catch (RuntimeException e) {
            source.setException(e);
            return;
        }
        task.addOnCompleteListener(Runnable::run, done -> {
            if (done.isSuccessful()) source.trySetResult(done.getResult());
            else source.trySetException(done.getException());
        });
    }

    public final Task<R> asTask() {
        return source.getTask();
    }
}
