// Stands in for Play services' com.google.android.gms.wearable.PutDataRequest: a data item to write at a path.
package com.google.android.gms.wearable;

import android.net.Uri;

public class PutDataRequest {
    private final Uri uri;
    private byte[] data;
    /** How long the item may wait before it is synced; 0 asks for it at once (urgent). The bus always syncs at once. */
    public long deadlineMs = 30L * 60L * 1000L;

    protected PutDataRequest(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public byte[] getData() {
        return data;
    }

    public PutDataRequest setData(byte[] data) {
        this.data = data;
        return this;
    }

    /** wear:<path>, with no node; the node is filled in when the item is put. */
    static Uri pathUri(String path) {
        if (path == null || !path.startsWith("/")) throw new IllegalArgumentException("An absolute path is required: " + path);
        if (path.startsWith("//")) throw new IllegalArgumentException("A path must not start with //: " + path);
        return new Uri.Builder().scheme("wear").path(path).build();
    }
}
