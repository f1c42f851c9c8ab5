// Stand-in for Flutter's FlutterJNI holder under the name app.engine.FontManagerHolder: nativeBridge.prefetchDefaultFontManager (no native engine here).
package app.engine;

public class FontManagerHolder {
    public static class NativeBridge {
        public void prefetchDefaultFontManager() {
        }
    }

    public final NativeBridge nativeBridge = new NativeBridge();
}
