// Stands in for Play services' PendingResultUtil.ResultConverter (16: the DataItemBuffer of getDataItems); an api.ChannelTimeoutFactory.
package i1;

import api.ChannelTimeoutFactory;

public final class p_2 extends ChannelTimeoutFactory {
    public p_2(int kind, boolean unused) {
        super(kind);
    }
}
