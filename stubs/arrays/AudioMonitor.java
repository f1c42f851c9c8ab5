// Stands in for kotlin.collections' copyOfRangeToIndexCheck: range checks for copies out of an
// array.
package arrays;

public final class AudioMonitor {
    private AudioMonitor() {
    }

    /** Throws when a copy would end past the array's size. */
    public static void checkRangeEnd(int end, int size) {
        if (end > size) {
            throw new IndexOutOfBoundsException("toIndex (" + end + ") is greater than size (" + size + ").");
        }
    }
}
