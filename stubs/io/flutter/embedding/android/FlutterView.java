// Stand-in for Flutter's FlutterView: the view that shows an engine's UI; with no Dart it draws nothing and reports the first frame when the renderer does.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlutterView extends FrameLayout {
    protected final List<FlutterUiDisplayListener> firstFrameListeners = new CopyOnWriteArrayList<>();
    private final FlutterUiDisplayListener rendererListener = new FlutterUiDisplayListener() {
        @Override public void a() {
            for (FlutterUiDisplayListener l : firstFrameListeners) {
                l.a();
            }
        }

        @Override public void b() {
            for (FlutterUiDisplayListener l : firstFrameListeners) {
                l.b();
            }
        }
    };
    private FlutterEngine flutterEngine;

    public FlutterView(Context context) {
        super(context);
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        if (flutterEngine == engine) {
            return;
        }
        detachFromFlutterEngine();
        flutterEngine = engine;
        // Only the display listener is hooked up here; Flutter's view also attaches its render
        // surface, text input, keyboard and accessibility handling to the engine.
        engine.getRenderer().addIsDisplayingFlutterUiListener(rendererListener);
    }

    public void detachFromFlutterEngine() {
        if (flutterEngine != null) {
            flutterEngine.getRenderer().removeIsDisplayingFlutterUiListener(rendererListener);
            flutterEngine = null;
        }
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return flutterEngine;
    }

    public void addOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        firstFrameListeners.add(listener);
    }

    public void removeOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        firstFrameListeners.remove(listener);
    }
}
