// Stands in for Play services' Task under the name the phone bridge uses; hands every call on to the Task it wraps.
package futures;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ChannelFuture<T> extends Task<T> {
    private final Task<T> task;

    public ChannelFuture(Task<T> task) {
        this.task = task;
    }

    @Override public boolean isComplete() {
        return task.isComplete();
    }

    @Override public boolean isSuccessful() {
        return task.isSuccessful();
    }

    @Override public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override public T getResult() {
        return task.getResult();
    }

    @Override public Exception getException() {
        return task.getException();
    }

    @Override public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        task.addOnCompleteListener(done -> listener.onComplete(this));
        return this;
    }

    @Override public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        task.addOnCompleteListener(executor, done -> listener.onComplete(this));
        return this;
    }
}
