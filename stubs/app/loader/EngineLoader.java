// Stand-in for Flutter's FlutterLoader under the name app.loader.EngineLoader: startInit = startInitialization, finishInit = ensureInitializationComplete, initResult = the app info.
package app.loader;

import android.content.Context;
import io.flutter.embedding.engine.loader.FlutterLoader;

public class EngineLoader extends FlutterLoader {

    /** The loader's application info: where the app bundle is (both fields name the same folder). */
    public static final class InitResult {
        public final String bundlePath;
        public final String entryPoint;

        InitResult(String bundlePath) {
            this.bundlePath = bundlePath;
            this.entryPoint = bundlePath;
        }
    }

    /** Set when initialization starts, null before. */
    public volatile InitResult initResult;

    @Override
    public void startInitialization(Context applicationContext) {
        super.startInitialization(applicationContext);
        initResult = new InitResult(findAppBundlePath());
    }

    public void startInit(Context applicationContext) {
        startInitialization(applicationContext);
    }

    public void finishInit(Context applicationContext, String[] args) {
        ensureInitializationComplete(applicationContext, args);
    }
}
