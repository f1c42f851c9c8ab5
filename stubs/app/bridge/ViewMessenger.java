// Stand-in for a merged name: androidx SoftwareKeyboardControllerCompat (made on a View, for the insets controllers) and Flutter's BinaryMessenger (a DartExecutor's messenger is one, so casts to this name pass).
package app.bridge;

import android.view.View;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ViewMessenger implements BinaryMessenger, app.messaging.Messenger {
    public final View view;
    private final BinaryMessenger messenger;

    public ViewMessenger(View view) {
        this.view = view;
        this.messenger = null;
    }

    /** The messenger role: hands every call on to the engine's messenger. */
    public ViewMessenger(BinaryMessenger messenger) {
        this.view = null;
        this.messenger = messenger;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        messenger.setMethodCallHandler(channel, handler);
    }

    @Override
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result callback) {
        messenger.invokeMethod(channel, call, callback);
    }
}
