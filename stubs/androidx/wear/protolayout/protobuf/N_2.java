// Stand-in for MapFieldLite of ProtoLayout's shaded protobuf-lite runtime.
package androidx.wear.protolayout.protobuf;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A LinkedHashMap whose writes throw once frozen. Unlike MapFieldLite, putAll and edits through
 * its views skip the frozen check.
 */
public final class N_2 extends LinkedHashMap {
    /** The shared empty, immutable map. */
    public static final N_2 e;

    static {
        e = new N_2();
        e.d = false;
    }

    /** isMutable */
    public boolean d = true;

    public N_2() {
    }

    private N_2(Map map) {
        super(map);
    }

    /** mutableCopy */
    public N_2 c() {
        return isEmpty() ? new N_2() : new N_2(this);
    }

    private void ensureMutable() {
        if (!d) throw new UnsupportedOperationException();
    }

    @Override
    public Object put(Object key, Object value) {
        ensureMutable();
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }
}
