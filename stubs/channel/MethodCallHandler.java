// Stand-in for Flutter's MethodChannel.MethodCallHandler under the name channel.MethodCallHandler (CryptoLatencyHandler).
package channel;

import io.flutter.plugin.common.MethodChannel;

public interface MethodCallHandler extends MethodChannel.MethodCallHandler {
    void onMethodCall(MethodCall call, reply.MethodResult result);

    @Override
    default void onMethodCall(io.flutter.plugin.common.MethodCall call, MethodChannel.Result result) {
        onMethodCall(MethodCall.of(call), (reply.MethodResult) result);
    }
}
