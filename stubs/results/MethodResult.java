// Stand-in for Flutter's MethodChannel.Result under the name results.MethodResult (BridgeTask); every MethodChannel.Result is one.
package results;

public interface MethodResult extends channel.MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
