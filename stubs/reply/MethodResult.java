// Stand-in for Flutter's MethodChannel.Result under the name reply.MethodResult (IxraNoHelper, CryptoLatencyHandler); every MethodChannel.Result is one.
package reply;

public interface MethodResult extends channel.MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
