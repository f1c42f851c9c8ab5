// Stands in for Play services' PendingResultUtil.toTask (f); hands on to future.FutureAdapter.
package e2;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.Task;

import future.FutureAdapter;

public final class i_2 {
    private i_2() {
    }

    public static Task<Object> f(PendingResult<?> call, i1.p_2 converter) {
        return FutureAdapter.toFuture(call, converter);
    }
}
