// Stand-in for Flutter's FlutterActivity: hosts an engine in a FlutterView, calls configureFlutterEngine and starts the Dart entry point (which no Dart runs).
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;
    private FlutterView flutterView;
    private boolean isFlutterEngineFromHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flutter's activity first looks up a cached engine whose id the launching intent names;
        // this one asks only provideFlutterEngine, then builds a new engine.
        FlutterEngine engine = provideFlutterEngine(this);
        isFlutterEngineFromHost = engine != null;
        if (engine == null) {
            engine = new FlutterEngine(this);
        }
        flutterEngine = engine;
        configureFlutterEngine(engine);
        flutterView = new FlutterView(this);
        flutterView.attachToFlutterEngine(engine);
        setContentView(flutterView);
        if (!engine.getDartExecutor().isExecutingDart()) {
            engine.getDartExecutor().executeDartEntrypoint(new DartExecutor.DartEntrypoint(
                    FlutterInjector.instance().flutterLoader().findAppBundlePath(), getDartEntrypointFunctionName()),
                    getDartEntrypointArgs());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        flutterEngine.getLifecycleChannel().appIsInactive();
    }

    @Override
    protected void onResume() {
        super.onResume();
        flutterEngine.getLifecycleChannel().appIsResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        flutterEngine.getLifecycleChannel().appIsInactive();
    }

    @Override
    protected void onStop() {
        super.onStop();
        flutterEngine.getLifecycleChannel().appIsPaused();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flutterView != null) {
            flutterView.detachFromFlutterEngine();
        }
        if (flutterEngine != null) {
            cleanUpFlutterEngine(flutterEngine);
            if (shouldDestroyEngineWithHost()) {
                flutterEngine.destroy();
            }
        }
    }

    /** An engine to use instead of a new one; null makes the activity create its own. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    /**
     * Empty here, whereas Flutter's default registers the generated plugins with the engine unless
     * the host supplied it.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    public boolean shouldDestroyEngineWithHost() {
        return !isFlutterEngineFromHost;
    }

    /** Arguments for the Dart entry point; null for none. */
    public java.util.List<String> getDartEntrypointArgs() {
        return null;
    }

    /**
     * Fixed to "main" here; Flutter's activity reads the name from the activity's metadata and
     * falls back to "main".
     */
    public String getDartEntrypointFunctionName() {
        return "main";
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
