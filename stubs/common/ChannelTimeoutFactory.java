// Stand-in for Play services' result converter under the name common.ChannelTimeoutFactory.
package common;

public final class ChannelTimeoutFactory extends api.ChannelTimeoutFactory {
    public ChannelTimeoutFactory(int kind) {
        super(kind);
    }
}
