// Stand-in for Flutter's MethodChannel under the name app.platform.PlatformChannel: invoke = invokeMethod.
package app.platform;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class PlatformChannel extends channel.ChannelHandle {
    public PlatformChannel(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void invoke(String method, Object arguments, Object callback) {
        invokeMethod(method, arguments, (MethodChannel.Result) callback);
    }
}
