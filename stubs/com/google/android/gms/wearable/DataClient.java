// Stands in for Play services' com.google.android.gms.wearable.DataClient: data items synced between nodes.
package com.google.android.gms.wearable;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.DataLayerBus;

public class DataClient {
    public static final int FILTER_LITERAL = 0;
    public static final int FILTER_PREFIX = 1;

    private final DataLayerBus.Endpoint local;

    DataClient(Context context) {
        this.local = DataLayerBus.endpointFor(context);
    }

    public Task<DataItem> putDataItem(PutDataRequest request) {
        return DataLayerBus.submit(() -> DataLayerBus.putDataItem(local, request));
    }

    public Task<DataItemBuffer> getDataItems(Uri uri, int filterType) {
        return DataLayerBus.submit(() -> DataLayerBus.getDataItems(local, uri, filterType));
    }
}
