// Stands in for Play services' com.google.android.gms.wearable.DataItem: a synced item at wear://<node>/<path>.
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {
    Uri getUri();

    byte[] getData();
}
