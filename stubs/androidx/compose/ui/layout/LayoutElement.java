// Stand-in for Compose's layout modifier elements (size, fill, padding, offset), measured by LayoutNode.
package androidx.compose.ui.layout;

public final class LayoutElement implements Q.j_2 {
    public static final int SIZE = 0;
    public static final int FILL = 1;
    public static final int PADDING = 2;
    public static final int OFFSET = 3;

    public final int kind;
    /** SIZE: width, height in dp (NaN = not set); FILL: fractions (NaN = not set); PADDING: start, top, end, bottom dp; OFFSET: x, y dp. */
    public final float[] values;

    public LayoutElement(int kind, float... values) {
        this.kind = kind;
        this.values = values;
    }
}
