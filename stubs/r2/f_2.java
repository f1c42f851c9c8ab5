// Stands in for Play services' DataItem reference inside a DataItemBuffer; hands on to the DataItem.
package r2;

import android.net.Uri;

import com.google.android.gms.wearable.DataItem;

public final class f_2 implements DataItem {
    private final DataItem item;

    public f_2(DataItem item) {
        this.item = item;
    }

    @Override
    public Uri getUri() {
        return item.getUri();
    }

    @Override
    public byte[] getData() {
        return item.getData();
    }
}
