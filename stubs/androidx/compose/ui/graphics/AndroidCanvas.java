// Stand-in for androidx.compose.ui.graphics.AndroidCanvas: a Compose canvas over an android.graphics.Canvas.
package androidx.compose.ui.graphics;

/**
 * Offers only save, restore and clipPath, unlike Compose's Canvas, which has many more drawing
 * calls.
 */
public final class AndroidCanvas implements Canvas {
    public android.graphics.Canvas internalCanvas;

    public AndroidCanvas(android.graphics.Canvas canvas) {
        this.internalCanvas = canvas;
    }

    @Override
    public void m() {
        internalCanvas.save();
    }

    @Override
    public void j() {
        internalCanvas.restore();
    }

    @Override
    public void d(X.h_2 path) {
        internalCanvas.clipPath(path.a);
    }
}
