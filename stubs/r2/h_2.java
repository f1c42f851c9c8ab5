// Stands in for Play services' DataItemBuffer as the watch code names it (b is release); a DataItemBuffer whose items are r2.f_2.
package r2;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;

import java.util.ArrayList;
import java.util.List;

public final class h_2 extends DataItemBuffer {
    public h_2(DataItemBuffer items) {
        super(wrap(items));
    }

    private static List<DataItem> wrap(DataItemBuffer items) {
        List<DataItem> list = new ArrayList<>();
        for (DataItem item : items) list.add(new f_2(item));
        return list;
    }

    public void b() {
        release();
    }
}
