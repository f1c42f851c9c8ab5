// Stand-in for Flutter's MethodChannel under the name handles.ChannelHandle (MainActivity's general channel as some callers type it).
package handles;

import io.flutter.plugin.common.BinaryMessenger;

public class ChannelHandle extends channel.ChannelHandle {
    public ChannelHandle(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }
}
