// Stand-in for androidx.compose.ui.semantics.SemanticsConfiguration as SemanticsPropertyReceiver (d = set).
package r0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class i_2 {
    public final Map<Object, Object> props = new LinkedHashMap<>();

    public final void d(Object key, Object value) {
        props.put(key, value);
    }

    /**
     * A missing key gives null here; SemanticsConfiguration.get throws.
     */
    public final Object get(Object key) {
        return props.get(key);
    }
}
