// Stand-in for Flutter's FlutterRenderer under the name bridge.RendererHandle.
package bridge;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class RendererHandle extends FlutterRenderer {
    /** The host went away: the renderer stops drawing to its surface. */
    public void pause() {
        stopRenderingToSurface();
    }
}
