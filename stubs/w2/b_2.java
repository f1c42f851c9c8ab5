// Stands in for kotlin.collections.builders.ListBuilder (b is size; build() makes it read-only).
package w2;

import java.util.ArrayList;

public final class b_2 extends ArrayList<Object> {
    private boolean built;

    public b_2(int initialCapacity) {
        super(initialCapacity);
    }

    public int b() {
        return size();
    }

    public b_2 build() {
        built = true;
        return this;
    }

    @Override
    public boolean add(Object element) {
        if (built) {
            throw new UnsupportedOperationException();
        }
        return super.add(element);
    }

    /** ListBuilder's own iterator type, which callers cast to (O.x_2). */
    @Override
    public java.util.ListIterator<Object> listIterator(int index) {
        return new O.x_2<>(this, index);
    }
}
