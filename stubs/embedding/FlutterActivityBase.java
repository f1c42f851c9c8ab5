// Stand-in for Flutter's FlutterActivity under the name embedding.FlutterActivityBase: provideEngine, configureEngine, getEntrypointName and shouldDestroyEngineOnExit are its engine hooks; delegate.externalEngine tells whether the engine came from the host.
package embedding;

import android.content.Context;
import engine.EngineHandle;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivityBase extends FlutterActivity {

    /** The activity's engine bookkeeping (FlutterActivityAndFragmentDelegate). */
    public static final class Delegate {
        /** True when provideEngine supplied the engine rather than the activity creating it. */
        public boolean externalEngine;
    }

    public final Delegate delegate = new Delegate();

    @Override
    public final FlutterEngine provideFlutterEngine(Context context) {
        EngineHandle engine = provideEngine(this);
        delegate.externalEngine = engine != null;
        return engine != null ? engine : new app.engine.EngineHandle(this);
    }

    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        configureEngine((EngineHandle) flutterEngine);
    }

    @Override
    public final boolean shouldDestroyEngineWithHost() {
        return shouldDestroyEngineOnExit();
    }

    @Override
    public final String getDartEntrypointFunctionName() {
        return getEntrypointName();
    }

    /** An engine to use instead of a new one; null makes the activity create its own. */
    public EngineHandle provideEngine(FlutterActivityBase activity) {
        return null;
    }

    public void configureEngine(EngineHandle flutterEngine) {
    }

    public boolean shouldDestroyEngineOnExit() {
        return !delegate.externalEngine;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final java.util.List<String> getDartEntrypointArgs() {
        return getEntrypointArgs();
    }

    /** getDartEntrypointArgs under this name. */
    public java.util.List getEntrypointArgs() {
        return null;
    }

    /** The activity's background mode as R8 unboxed it: 1 opaque, 2 transparent. */
    public int getBackgroundMode() {
        return 1;
    }

    public String getEntrypointName() {
        return "main";
    }
}
