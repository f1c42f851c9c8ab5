// Stand-in for Flutter's FlutterInjector under the name app.injector.EngineRegistry: get() = instance(), loader = flutterLoader().
package app.injector;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.loader.FlutterLoader;

public final class EngineRegistry {
    private static final EngineRegistry INSTANCE = new EngineRegistry();

    public final FlutterLoader loader = FlutterInjector.instance().flutterLoader();

    private EngineRegistry() {}

    public static EngineRegistry get() {
        return INSTANCE;
    }
}
