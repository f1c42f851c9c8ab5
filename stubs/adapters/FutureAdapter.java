// Stands in for Play services' PendingResultUtil under the name adapters.FutureAdapter: create/toFuture = toTask with the result converted.
package adapters;

import com.google.android.gms.common.api.PendingResult;
import futures.ChannelFuture;

public final class FutureAdapter {
    private FutureAdapter() {}

    public static ChannelFuture<Object> create(PendingResult<?> call, api.ChannelTimeoutFactory converter) {
        return new ChannelFuture<>(future.FutureAdapter.toFuture(call, converter));
    }

    public static ChannelFuture<Object> toFuture(PendingResult<?> call, api.ChannelTimeoutFactory converter) {
        return create(call, converter);
    }
}
