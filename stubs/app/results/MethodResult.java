// Stand-in for Flutter's MethodChannel.Result under the name app.results.MethodResult (TaskRunnable); every MethodChannel.Result is one.
package app.results;

public interface MethodResult extends channel.MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
