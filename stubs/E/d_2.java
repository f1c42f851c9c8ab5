// Stand-in for androidx.compose.runtime's updateChangedFlags (Q): on a restart, "different" argument bits become "same".
package E;

public final class d_2 {
    private static final int LOW;

    static {
        int low = 0;
        for (int i = 0; i < 10; i++) {
            low |= 1 << (1 + 3 * i);
        }
        LOW = low;
    }

    private static final int HIGH = LOW << 1;
    private static final int OTHER = ~(LOW | HIGH);

    private d_2() {
    }

    public static int Q(int flags) {
        int lowBits = flags & LOW;
        int highBits = flags & HIGH;
        return (flags & OTHER) | (lowBits | (highBits >> 1)) | ((lowBits << 1) & highBits);
    }
}
