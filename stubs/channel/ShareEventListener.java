// Stand-in for Flutter's MethodChannel under the name channel.ShareEventListener (VoiceInputProviderService's Dart channel).
package channel;

import io.flutter.plugin.common.BinaryMessenger;

public class ShareEventListener extends ChannelHandle {
    public ShareEventListener(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }
}
