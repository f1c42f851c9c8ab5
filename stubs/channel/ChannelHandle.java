// Stand-in for Flutter's MethodChannel under the name channel.ChannelHandle: setHandler = setMethodCallHandler.
package channel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class ChannelHandle extends MethodChannel {
    public ChannelHandle(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void setHandler(MethodCallHandler handler) {
        setMethodCallHandler(handler);
    }
}
