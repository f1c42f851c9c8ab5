// Stand-in for Flutter's io.flutter.plugin.common.MethodCall under the name channel.MethodCall (CryptoLatencyHandler).
package channel;

public class MethodCall extends io.flutter.plugin.common.MethodCall {
    public MethodCall(String method, Object arguments) {
        super(method, arguments);
    }

    /** The given call as a channel.MethodCall: itself when it is one, else a copy. */
    public static MethodCall of(io.flutter.plugin.common.MethodCall call) {
        return call instanceof MethodCall ? (MethodCall) call : new MethodCall(call.method, call.arguments);
    }
}
