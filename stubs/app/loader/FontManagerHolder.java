// Stand-in for Flutter's FlutterLoader under the name app.loader.FontManagerHolder: initialize = startInitialization, preloadFonts = ensureInitializationComplete, config = the app info.
package app.loader;

import android.content.Context;

public class FontManagerHolder extends EngineLoader {
    /** Set when initialization starts, null before. */
    public volatile InitResult config;

    @Override
    public void startInitialization(Context applicationContext) {
        super.startInitialization(applicationContext);
        config = initResult;
    }

    public void initialize(Context applicationContext) {
        startInitialization(applicationContext);
    }

    public void preloadFonts(Context applicationContext, String[] args) {
        ensureInitializationComplete(applicationContext, args);
    }
}
