// Stand-in for androidx.compose.ui.graphics.Color (boxed value and statics); sRGB colours packed as ARGB in the high 32 bits.
package X;

public final class q_2 {
    /** Class-init touch read by data-class hashCode implementations. */
    public static int h;
    /** Color.White */
    public static final long f = m_2.b(0xFFFFFFFF);

    public final long a;

    public q_2(long value) {
        this.a = value;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** equals */
    public static boolean c(long first, long second) {
        return first == second;
    }

    /** toString */
    public static String h(long color) {
        int argb = toArgb(color);
        return "Color(" + ((argb >> 16) & 0xFF) / 255f + ", " + ((argb >> 8) & 0xFF) / 255f + ", "
                + (argb & 0xFF) / 255f + ", " + ((argb >>> 24) & 0xFF) / 255f + ", sRGB IEC61966-2.1)";
    }

    /** copy(alpha = alpha) */
    public static long b(long color, float alpha) {
        int argb = toArgb(color);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return m_2.b((a << 24) | (argb & 0x00FFFFFF));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q_2 && ((q_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return h(a);
    }
}
