// Stands in for Play services' PendingResultUtil.ResultConverter under the name the phone bridge helper uses.
package channelcall;

public final class ChannelTimeoutFactory extends api.ChannelTimeoutFactory {
    public ChannelTimeoutFactory(int kind) {
        super(kind);
    }
}
