// Stand-in for Flutter's FlutterEngine under its obfuscated name H1.c_2: field g = the lifecycle channel (g.a() = appIsResumed).
package H1;

import android.content.Context;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;

public class c_2 extends FlutterEngine {
    public final LifecycleChannel g = getLifecycleChannel();

    public c_2(Context context) {
        super(context);
    }
}
