// Stands in for Play services' com.google.android.gms.tasks.Task: the result of an asynchronous call.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** The result; a failed task throws RuntimeExecutionException around its exception. */
    public abstract TResult getResult();

    public abstract Exception getException();

    /** The listener runs on the main thread, as in Play services. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);
}
