// Stands in for Play services' DataBufferIterator: walks the items of an r2.h_2 buffer.
package d2;

import com.google.android.gms.wearable.DataItem;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class a_2 implements Iterator<DataItem> {
    private final r2.h_2 buffer;
    private int next;

    public a_2(r2.h_2 buffer) {
        this.buffer = buffer;
    }

    @Override
    public boolean hasNext() {
        return next < buffer.getCount();
    }

    @Override
    public DataItem next() {
        if (!hasNext()) throw new NoSuchElementException();
        return buffer.get(next++);
    }
}
