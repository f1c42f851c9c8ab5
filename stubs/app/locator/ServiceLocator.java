// Stand-in for Flutter's FlutterInjector under the name app.locator.ServiceLocator: getInstance() = instance(), fontManagerHolder = flutterLoader().
package app.locator;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.loader.FlutterLoader;

public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public final FlutterLoader fontManagerHolder = FlutterInjector.instance().flutterLoader();

    private ServiceLocator() {}

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }
}
