// Stand-in for Flutter's MethodChannel.Result under the name bridge.PickResult (the photo pick); every MethodChannel.Result is one.
package bridge;

public interface PickResult extends channel.MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
