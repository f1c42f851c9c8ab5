// Stand-in for Flutter's FlutterEngine under the name app.engine.EngineInstance: executor = getDartExecutor().
package app.engine;

import android.content.Context;
import app.runtime.EntryExecutor;
import io.flutter.embedding.engine.dart.DartExecutor;

public class EngineInstance extends engine.ProviderEngine {
    public final EntryExecutor executor = (EntryExecutor) getDartExecutor();

    public EngineInstance(Context context) {
        super(context);
    }

    @Override
    protected DartExecutor createDartExecutor() {
        return new EntryExecutor();
    }
}
