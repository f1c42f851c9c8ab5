// Stand-in for androidx.compose.ui.graphics.Canvas (the members the draw code calls: m = save, j = restore, d = clipPath).
package androidx.compose.ui.graphics;

public interface Canvas {
    /** save() */
    void m();

    /** restore() */
    void j();

    /** clipPath(path) with ClipOp.Intersect */
    void d(X.h_2 path);
}
