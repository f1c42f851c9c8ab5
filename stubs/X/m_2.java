// Stand-in for Compose ui-graphics top-level statics: Color(Long), Color(Int), lerp(Color, Color, Float), Path() and the Path.Direction mapping.
package X;

import android.graphics.Path;

public final class m_2 {
    private m_2() {
    }

    /** Color(Long): the low 32 bits are ARGB. */
    public static long c(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** Color(Int) */
    public static long b(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** lerp(start, stop, fraction), channel by channel in sRGB. */
    public static long j(long start, long stop, float fraction) {
        int s = q_2.toArgb(start);
        int e = q_2.toArgb(stop);
        int out = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int a = (s >>> shift) & 0xFF;
            int b = (e >>> shift) & 0xFF;
            int v = Math.round(a + (b - a) * fraction);
            out |= (Math.max(0, Math.min(255, v)) << shift);
        }
        return b(out);
    }

    /** Path() */
    public static h_2 e() {
        return new h_2();
    }

    /** Path.Direction (enum value 1 = CounterClockwise, 2 = Clockwise) to the Android direction. */
    public static Path.Direction g(int direction) {
        return direction == 2 ? Path.Direction.CW : Path.Direction.CCW;
    }
}
