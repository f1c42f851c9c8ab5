// Stand-in for Flutter's MethodChannel under the name app.messaging.ChannelHandle (its method-channel role): x = invokeMethod.
package app.messaging;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class ChannelHandle extends channel.ChannelHandle {
    public ChannelHandle(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void x(String method, Object arguments, Object callback) {
        invokeMethod(method, arguments, (MethodChannel.Result) callback);
    }
}
