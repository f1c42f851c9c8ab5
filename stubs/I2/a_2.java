// Stands in for the iterator over an enum's entries (EnumEntries.iterator(), kind 1); walks an Iterable or an array.
package I2;

import java.util.Arrays;
import java.util.Iterator;

public class a_2 implements Iterator<Object> {
    private final Iterator<?> inner;

    public a_2(int kind, Object entries) {
        this.inner = entries instanceof Object[] ? Arrays.asList((Object[]) entries).iterator() : ((Iterable<?>) entries).iterator();
    }

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public Object next() {
        return inner.next();
    }
}
