// Stand-in for Flutter's MethodChannel.MethodCallHandler under its obfuscated name R1.n_2: c = onMethodCall.
package R1;

import Q1.j_2;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface n_2 extends MethodChannel.MethodCallHandler {
    void c(m_2 call, j_2 result);

    @Override
    default void onMethodCall(MethodCall call, MethodChannel.Result result) {
        c(m_2.of(call), j_2.of(result));
    }
}
