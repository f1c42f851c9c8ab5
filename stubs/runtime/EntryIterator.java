// Stands in for the iterator over an enum's entries (EnumEntries.iterator()); the same iterator as I2.a_2.
package runtime;

public class EntryIterator extends I2.a_2 {
    public EntryIterator(int kind, Object entries) {
        super(kind, entries);
    }
}
