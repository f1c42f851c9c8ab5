// Stand-in for Flutter's DartExecutor.DartEntrypoint under the name app.dart.EntrypointSpec (bundle path, function name).
package app.dart;

import io.flutter.embedding.engine.dart.DartExecutor;

public class EntrypointSpec extends DartExecutor.DartEntrypoint {
    public EntrypointSpec(String pathToBundle, String dartEntrypointFunctionName) {
        super(pathToBundle, dartEntrypointFunctionName);
    }
}
