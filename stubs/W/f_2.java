// Stand-in for androidx.compose.ui.geometry.Size's packed-long accessors: width in the high 32 bits, height in the low 32 bits.
package W;

public final class f_2 {
    /** Size.Unspecified: two NaN halves. */
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    private f_2() {
    }

    public static long pack(float width, float height) {
        return c_2.pack(width, height);
    }

    /** width */
    public static float d(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    /** height */
    public static float b(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    /** minDimension */
    public static float c(long packed) {
        return Math.min(Math.abs(d(packed)), Math.abs(b(packed)));
    }
}
