// Stands in for Play services' com.google.android.gms.wearable.DataItemBuffer: the items a DataClient query returns.
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataItemBuffer implements Iterable<DataItem> {
    private final List<DataItem> items;

    /**
     * Copies a list; Play services builds this buffer from a DataHolder.
     */
    public DataItemBuffer(List<DataItem> items) {
        this.items = new ArrayList<>(items);
    }

    public int getCount() {
        return items.size();
    }

    public DataItem get(int index) {
        return items.get(index);
    }

    @Override
    public Iterator<DataItem> iterator() {
        return items.iterator();
    }

    public void release() {
        items.clear();
    }
}
