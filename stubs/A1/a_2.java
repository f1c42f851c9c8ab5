// Stands in for the call object of RemoteActivityHelper.startRemoteActivity (kind 0: start the intent through the helper), as the future it gives.
package A1;

import android.content.Intent;

import helper.WearNodeHelper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class a_2 implements Future<Void> {
    private final Future<Void> started;

    public a_2(int kind, Intent intent, WearNodeHelper helper) {
        this.started = helper.startRemoteActivity(intent);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return started.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return started.isCancelled();
    }

    @Override
    public boolean isDone() {
        return started.isDone();
    }

    @Override
    public Void get() throws InterruptedException, ExecutionException {
        return started.get();
    }

    @Override
    public Void get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return started.get(timeout, unit);
    }
}
