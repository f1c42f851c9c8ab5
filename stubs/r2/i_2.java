// Stands in for Play services' DataMap as the watch code names it (a is getString); hands on to the DataMap.
package r2;

import com.google.android.gms.wearable.DataMap;

public final class i_2 {
    private final DataMap map;

    public i_2(DataMap map) {
        this.map = map;
    }

    public String a(String key) {
        return map.getString(key);
    }
}
