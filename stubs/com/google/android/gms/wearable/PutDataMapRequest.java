// Stands in for Play services' com.google.android.gms.wearable.PutDataMapRequest: builds a PutDataRequest from a DataMap.
package com.google.android.gms.wearable;

import android.net.Uri;

public class PutDataMapRequest {
    private final Uri uri;
    private final DataMap dataMap;

    protected PutDataMapRequest(String path, DataMap dataMap) {
        this.uri = PutDataRequest.pathUri(path);
        this.dataMap = dataMap;
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest(path, new DataMap());
    }

    public Uri getUri() {
        return uri;
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    /**
     * No setUrgent exists here, so the request keeps the default sync deadline.
     */
    public PutDataRequest asPutDataRequest() {
        return new PutDataRequest(uri).setData(dataMap.toByteArray());
    }
}
