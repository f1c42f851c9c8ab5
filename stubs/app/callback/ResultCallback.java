// Stand-in for Flutter's EventChannel.EventSink under the name app.callback.ResultCallback.
package app.callback;

public interface ResultCallback {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
