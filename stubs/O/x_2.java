// Stand-in for kotlin.collections.builders.ListBuilder's list iterator: a ListIterator over a backing list.
package O;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class x_2<E> implements ListIterator<E> {
    private final List<E> list;
    private int index;
    private int last = -1;

    public x_2(List<E> list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) throw new NoSuchElementException();
        last = index;
        return list.get(index++);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public E previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        last = --index;
        return list.get(index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        if (last < 0) throw new IllegalStateException();
        list.remove(last);
        index = last;
        last = -1;
    }

    @Override
    public void set(E e) {
        if (last < 0) throw new IllegalStateException();
        list.set(last, e);
    }

    @Override
    public void add(E e) {
        list.add(index++, e);
        last = -1;
    }
}
