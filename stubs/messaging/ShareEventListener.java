// Stand-in for Flutter's MethodChannel under the name messaging.ShareEventListener: send = invokeMethod.
package messaging;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class ShareEventListener extends channel.ShareEventListener {
    public ShareEventListener(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void send(String method, Object arguments, Object callback) {
        invokeMethod(method, arguments, (MethodChannel.Result) callback);
    }
}
