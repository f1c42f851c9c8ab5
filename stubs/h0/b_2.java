// Stand-in for androidx.compose.ui.input.rotary.RotaryScrollEvent (a = verticalScrollPixels).
package h0;

/**
 * Unlike Compose's RotaryScrollEvent, equals and hashCode here are by identity, so events with
 * equal values are not equal.
 */
public final class b_2 {
    public final float a;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;

    public b_2(float verticalScrollPixels, float horizontalScrollPixels, long uptimeMillis) {
        this.a = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
    }
}
