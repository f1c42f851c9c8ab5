// Stand-in for Flutter's FlutterEngine: its DartExecutor (the messenger), renderer and lifecycle channel; no Dart VM.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;

public class FlutterEngine {
    private final DartExecutor dartExecutor;
    private final FlutterRenderer renderer;
    private final LifecycleChannel lifecycleChannel;
    private volatile boolean destroyed;

    public FlutterEngine(Context context) {
        this(context, null);
    }

    /** Like the real engine, makes sure the FlutterLoader has initialized before it starts. */
    public FlutterEngine(Context context, String[] dartVmArgs) {
        FlutterLoader loader = FlutterInjector.instance().flutterLoader();
        if (!loader.initialized()) {
            loader.startInitialization(context.getApplicationContext());
            loader.ensureInitializationComplete(context, dartVmArgs);
        }
        this.dartExecutor = createDartExecutor();
        this.renderer = createRenderer();
        this.lifecycleChannel = createLifecycleChannel();
    }

    /** The executor this engine uses; the project's engine names supply their own kind. Called from the constructor. */
    protected DartExecutor createDartExecutor() {
        return new DartExecutor();
    }

    /** The renderer this engine uses. Called from the constructor. */
    protected FlutterRenderer createRenderer() {
        return new FlutterRenderer();
    }

    /** The lifecycle channel this engine uses. Called from the constructor. */
    protected LifecycleChannel createLifecycleChannel() {
        return new LifecycleChannel();
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public FlutterRenderer getRenderer() {
        return renderer;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        renderer.stopRenderingToSurface();
        lifecycleChannel.appIsDetached();
        dartExecutor.onEngineDestroyed();
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
