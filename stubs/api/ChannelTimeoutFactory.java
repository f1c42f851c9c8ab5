// Stands in for Play services' PendingResultUtil.ResultConverter under the name the phone bridge uses; the int picks the result type.
package api;

import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;

import java.io.InputStream;
import java.util.List;

public class ChannelTimeoutFactory {
    private final int kind;

    public ChannelTimeoutFactory(int kind) {
        this.kind = kind;
    }

    /** 11 capability info, 12 channel input stream, 15 data item, 16 data item buffer, 17 message request id, 18 connected node list. */
    public Object convert(Object result) {
        Class<?> type;
        switch (kind) {
            case 11: type = CapabilityInfo.class; break;
            case 12: type = InputStream.class; break;
            case 15: type = DataItem.class; break;
            case 16: type = DataItemBuffer.class; break;
            case 17: type = Integer.class; break;
            case 18: type = List.class; break;
            default: throw new IllegalArgumentException("Unknown result converter " + kind);
        }
        return type.cast(result);
    }
}
