// Stand-in for ProtobufArrayList of ProtoLayout's shaded protobuf-lite runtime.
package androidx.wear.protolayout.protobuf;

import java.util.ArrayList;

/**
 * An ArrayList frozen by makeImmutable. Unlike ProtobufArrayList, addAll and removal by object
 * bypass the frozen check here.
 */
public final class Z_2 extends ArrayList implements B_2 {
    /** The shared empty, immutable list. */
    public static final Z_2 g;

    static {
        g = new Z_2();
        g.makeImmutable();
    }

    private boolean modifiable = true;

    public Z_2() {
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public void makeImmutable() {
        modifiable = false;
    }

    private void ensureModifiable() {
        if (!modifiable) throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(Object item) {
        ensureModifiable();
        return super.add(item);
    }

    @Override
    public void add(int index, Object item) {
        ensureModifiable();
        super.add(index, item);
    }

    @Override
    public Object set(int index, Object item) {
        ensureModifiable();
        return super.set(index, item);
    }

    @Override
    public Object remove(int index) {
        ensureModifiable();
        return super.remove(index);
    }

    @Override
    public void clear() {
        ensureModifiable();
        super.clear();
    }
}
