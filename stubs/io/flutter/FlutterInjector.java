// Stand-in for Flutter's FlutterInjector: the process-wide holder of the FlutterLoader.
package io.flutter;

import io.flutter.embedding.engine.loader.FlutterLoader;

public final class FlutterInjector {
    private static volatile FlutterInjector instance;

    private final FlutterLoader flutterLoader;

    private FlutterInjector(FlutterLoader flutterLoader) {
        this.flutterLoader = flutterLoader;
    }

    public static FlutterInjector instance() {
        FlutterInjector i = instance;
        if (i == null) {
            synchronized (FlutterInjector.class) {
                i = instance;
                if (i == null) {
                    // One loader for the process, of the kind that answers to every name the code gives it.
                    i = new FlutterInjector(new app.loader.FontManagerHolder());
                    instance = i;
                }
            }
        }
        return i;
    }

    public FlutterLoader flutterLoader() {
        return flutterLoader;
    }
}
