// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange: one pointer's position and press state, local to the receiving node; consumption is shared by every node that sees the change.
package f0;

public final class s_2 {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final long previousPosition;
    public final boolean pressed;
    public final boolean previousPressed;
    private final boolean[] consumed;

    public s_2(long id, long uptimeMillis, long position, long previousPosition, boolean pressed, boolean previousPressed, boolean[] consumed) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.previousPosition = previousPosition;
        this.pressed = pressed;
        this.previousPressed = previousPressed;
        this.consumed = consumed;
    }

    public final void consume() {
        consumed[0] = true;
    }

    public final boolean isConsumed() {
        return consumed[0];
    }

    /** The same change seen from a node whose origin is at (dx, dy) in the original coordinates. */
    public final s_2 relativeTo(float dx, float dy) {
        long shift = W.c_2.pack(-dx, -dy);
        return new s_2(id, uptimeMillis, W.c_2.h(position, shift), W.c_2.h(previousPosition, shift), pressed, previousPressed, consumed);
    }
}
