// Stands in for Play services' DataMap under the name the phone bridge helper uses, with its entries open as values.
package wearable;

import com.google.android.gms.wearable.DataMap;

import java.util.Map;
import java.util.TreeMap;

public final class DataValues extends DataMap {
    public final Map<String, Object> values;

    public DataValues() {
        this(new TreeMap<>());
    }

    private DataValues(Map<String, Object> values) {
        super(values);
        this.values = values;
    }
}
