// Stand-in for Flutter's FlutterView under the name app.embedding.AssistFlutterView: firstFrameRendered turns true once the engine's first frame is shown.
package app.embedding;

import android.content.Context;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

public class AssistFlutterView extends FlutterView {
    public volatile boolean firstFrameRendered;

    public AssistFlutterView(Context context) {
        super(context);
        addOnFirstFrameRenderedListener(new FlutterUiDisplayListener() {
            @Override public void a() {}

            @Override public void b() {
                firstFrameRendered = true;
            }
        });
    }
}
