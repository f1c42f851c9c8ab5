// Stand-in for Flutter's FlutterEngine under the name app.engine.EngineHandle: executor = getDartExecutor(), lifecycle = getLifecycleChannel().
package app.engine;

import android.content.Context;
import app.lifecycle.LifecycleNotifier;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;

public class EngineHandle extends engine.EngineHandle {
    public final LifecycleNotifier lifecycle = (LifecycleNotifier) getLifecycleChannel();

    public EngineHandle(Context context) {
        super(context);
    }

    @Override
    protected LifecycleChannel createLifecycleChannel() {
        return new LifecycleNotifier();
    }
}
