// Stand-in for Flutter's MethodChannel.Result under the name result.MethodResult (ImagePicker, CallbackRunnable); every MethodChannel.Result is one.
package result;

public interface MethodResult extends channel.MethodResult, bridge.PickResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
