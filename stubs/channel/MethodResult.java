// Stand-in for Flutter's MethodChannel.Result under the name channel.MethodResult (the name most callers use); every MethodChannel.Result is one.
package channel;

public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
