// Stands in for Play services' PendingResultUtil.toTask under the name the phone bridge helper uses.
package future;

import api.ChannelTimeoutFactory;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FutureAdapter {
    private FutureAdapter() {}

    /** A Task with the call's result passed through the converter, or the call's failure. */
    public static Task<Object> toFuture(PendingResult<?> call, ChannelTimeoutFactory converter) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        call.asTask().addOnCompleteListener(Runnable::run, done -> {
            if (!done.isSuccessful()) {
                source.setException(done.getException());
                return;
            }
            try {
                source.setResult(converter.convert(done.getResult()));
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
