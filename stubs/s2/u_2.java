// Stands in for Play services' DataClient.getDataItems(uri, filterType) call; its result is the r2.h_2 item buffer.
package s2;

import android.content.Context;
import android.net.Uri;

import api.ChannelCallbacks;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.Wearable;

public final class u_2 extends PendingResult<Object> {
    private final Uri uri;
    private final int filterType;

    /**
     * The client is ignored; start fetches through Wearable.getDataClient of the context it is
     * given.
     */
    public u_2(ChannelCallbacks client, Uri uri, int filterType) {
        this.uri = uri;
        this.filterType = filterType;
    }

    @Override
    protected Task<Object> start(Context context) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        Wearable.getDataClient(context).getDataItems(uri, filterType).addOnCompleteListener(Runnable::run, done -> {
            if (done.isSuccessful()) source.setResult(new r2.h_2(done.getResult()));
            else source.setException(done.getException());
        });
        return source.getTask();
    }
}
