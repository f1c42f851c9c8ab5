// Stand-in for Tink's protobuf message com.google.crypto.tink.proto.AesCmacParams (lite style): hands on to the real message builder.
package proto;

import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class AesCmacParamsProto extends TinkProto<AesCmacParams.Builder> {
    AesCmacParamsProto(AesCmacParams.Builder proto) {
        super(proto);
    }

    public static u_2 newBuilder() {
        return builder(AesCmacParams.newBuilder(), AesCmacParamsProto::new);
    }

    public static void setTagSize(AesCmacParamsProto message, int tagSize) {
        message.proto.setTagSize(tagSize);
    }

    public int getTagSize() {
        return proto.getTagSize();
    }
}
