// Stand-in for Flutter's FlutterEngine under the name engine.ProviderEngine (the voice-input provider's engine).
package engine;

import android.content.Context;

public class ProviderEngine extends H1.c_2 {
    public ProviderEngine(Context context) {
        super(context);
    }
}
