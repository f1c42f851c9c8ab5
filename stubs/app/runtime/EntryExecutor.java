// Stand-in for Flutter's DartExecutor under the name app.runtime.EntryExecutor: messenger = getBinaryMessenger() (as the merged messenger name views.ViewCompatHelper), execute/runEntrypoint = executeDartEntrypoint.
package app.runtime;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.List;

public class EntryExecutor extends DartExecutor {
    public final BinaryMessenger messenger = new views.ViewCompatHelper(getBinaryMessenger());

    public void execute(DartEntrypoint entrypoint, List<String> args) {
        executeDartEntrypoint(entrypoint, args);
    }

    public void runEntrypoint(DartEntrypoint entrypoint, List<String> args) {
        executeDartEntrypoint(entrypoint, args);
    }
}
