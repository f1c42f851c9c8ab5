// Stands in for kotlin.collections.ArrayDeque (its size in field i); backed by java.util.ArrayDeque.
package c2;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * This is only a Collection here, with no index access, while Kotlin's ArrayDeque is a
 * MutableList.
 */
public final class g_2 extends AbstractCollection<Object> {
    private final ArrayDeque<Object> items = new ArrayDeque<>();
    public int i;

    public void addLast(Object element) {
        items.addLast(element);
        i = items.size();
    }

    public Object removeFirst() {
        Object first = items.removeFirst();
        i = items.size();
        return first;
    }

    @Override
    public void clear() {
        items.clear();
        i = 0;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Iterator<Object> iterator() {
        final Iterator<Object> inner = items.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                return inner.next();
            }

            @Override
            public void remove() {
                inner.remove();
                i = items.size();
            }
        };
    }
}
