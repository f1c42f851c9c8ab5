// Stand-in for Flutter's FlutterView under the name app.overlay.EngineOverlayView: attachToEngine = attachToFlutterEngine, releaseSurface = detachFromFlutterEngine, firstFrameListeners = its first-frame listeners.
package app.overlay;

import android.content.Context;
import android.widget.FrameLayout;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import java.util.List;

public class EngineOverlayView extends G1.s_2 {
    public final List<FlutterUiDisplayListener> firstFrameListeners = super.firstFrameListeners;

    public EngineOverlayView(Context context, ViewConfig renderSurface) {
        super(context);
        addView(renderSurface, new FrameLayout.LayoutParams(-1, -1));
    }

    public void attachToEngine(FlutterEngine engine) {
        attachToFlutterEngine(engine);
    }

    public void releaseSurface() {
        detachFromFlutterEngine();
    }
}
