// Stand-in for Flutter's FlutterEngine under the name engine.EngineHandle: executor = getDartExecutor(), renderer = getRenderer().
package engine;

import android.content.Context;
import bridge.RendererHandle;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class EngineHandle extends app.engine.EngineInstance {
    public final RendererHandle renderer = (RendererHandle) getRenderer();

    public EngineHandle(Context context) {
        super(context);
    }

    @Override
    protected FlutterRenderer createRenderer() {
        return new RendererHandle();
    }
}
