// Stand-in for Flutter's FlutterLoader: records initialization and names the app bundle path; there are no Flutter assets to extract.
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {
    /** The assets folder a Flutter app's bundle lives in (FlutterApplicationInfo's default). */
    public static final String DEFAULT_FLUTTER_ASSETS_DIR = "flutter_assets";

    private volatile boolean initStarted;
    private volatile boolean initialized;
    private volatile String[] shellArgs;

    public void startInitialization(Context applicationContext) {
        if (applicationContext == null) {
            throw new NullPointerException("applicationContext");
        }
        initStarted = true;
    }

    public void ensureInitializationComplete(Context applicationContext, String[] args) {
        if (!initStarted) {
            throw new IllegalStateException("ensureInitializationComplete must be called after startInitialization");
        }
        shellArgs = args;
        initialized = true;
    }

    public boolean initialized() {
        return initialized;
    }

    public String findAppBundlePath() {
        return DEFAULT_FLUTTER_ASSETS_DIR;
    }

    public String[] getShellArgs() {
        return shellArgs;
    }
}
