// Stand-in for Flutter's MethodChannel.Result under the name channel.ResultCallback (location search and reverse geocoding); every MethodChannel.Result is one.
package channel;

public interface ResultCallback extends MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
