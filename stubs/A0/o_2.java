// Stand-in for androidx.compose.ui.graphics.drawscope.DrawContext: canvas, size (q/F) and transform (b).
package A0;

import androidx.compose.ui.graphics.Canvas;

public final class o_2 {
    public final i_2 b = new i_2();
    private Canvas canvas;
    private long size;

    public o_2(Canvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
        this.b.d = this;
    }

    /** getSize */
    public final long q() {
        return size;
    }

    /** setSize */
    public final void F(long size) {
        this.size = size;
    }

    /** getCanvas */
    public final Canvas l() {
        return canvas;
    }
}
