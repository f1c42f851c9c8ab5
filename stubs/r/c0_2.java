// Stands in for Play services' DataMapItem.fromDataItem (e is the item's DataMap); hands on to DataMapItem.
package r;

import com.google.android.gms.wearable.DataMapItem;

public final class c0_2 {
    public final r2.i_2 e;

    public c0_2(r2.f_2 item) {
        this.e = new r2.i_2(DataMapItem.fromDataItem(item).getDataMap());
    }
}
