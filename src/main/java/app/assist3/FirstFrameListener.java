/*
 * Logs an "assist_flutter_first_frame" event with empty detail from b(); a() does nothing.
 */
package app.assist3;

import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

/** Flutter 首帧回调：记录首帧事件。 */
public final class FirstFrameListener implements FlutterUiDisplayListener {

    @Override public void a() {}
    @Override public void b() {
        AssistController.logEvent("assist_flutter_first_frame", "");
    }
}
