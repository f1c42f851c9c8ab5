// Stand-in for Flutter's FlutterView under its obfuscated name G1.s_2: a(engine) = attachToFlutterEngine.
package G1;

import android.content.Context;
import app.embedding.AssistFlutterView;
import io.flutter.embedding.engine.FlutterEngine;

public class s_2 extends AssistFlutterView {
    public s_2(Context context) {
        super(context);
    }

    public void a(FlutterEngine engine) {
        attachToFlutterEngine(engine);
    }
}
