// Stands in for Play services' DataClient.putDataItem call under the name the phone bridge helper uses.
package wearchannel;

import android.content.Context;

import api.ChannelCallbacks;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

public final class ChannelListener extends PendingResult<Object> {
    private final PutDataRequest request;

    public ChannelListener(ChannelCallbacks dispatcher, PutDataRequest request) {
        this.request = request;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Task<Object> start(Context context) {
        return (Task<Object>) (Task<?>) Wearable.getDataClient(context).putDataItem(request);
    }
}
