// Stand-in for Flutter's GeneratedPluginRegister (registerPlugins: this project registers no generated plugins) and androidx WindowCompat.setDecorFitsSystemWindows, under the name compat.EngineCompat.
package compat;

import android.view.Window;
import io.flutter.embedding.engine.FlutterEngine;

public final class EngineCompat {
    private EngineCompat() {}

    public static void registerPlugins(FlutterEngine engine) {
    }

    public static void setFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        app.window.ShortcutManagerHelper.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
