// Stand-in for Flutter's FlutterUiDisplayListener, under the R8 method names the code uses: b = onFlutterUiDisplayed, a = onFlutterUiNoLongerDisplayed.
package io.flutter.embedding.engine.renderer;

public interface FlutterUiDisplayListener {
    /** Flutter UI is no longer displayed. */
    void a();

    /** Flutter UI is displayed (first frame rendered). */
    void b();
}
