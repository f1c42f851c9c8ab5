// Stand-in for Tink's protobuf message com.google.crypto.tink.proto.HmacParams (lite style): hands on to the real message builder.
package proto;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class HmacParamsProto extends TinkProto<HmacParams.Builder> {
    HmacParamsProto(HmacParams.Builder proto) {
        super(proto);
    }

    public static u_2 newBuilder() {
        return builder(HmacParams.newBuilder(), HmacParamsProto::new);
    }

    public static void setTagSize(HmacParamsProto message, int tagSize) {
        message.proto.setTagSize(tagSize);
    }

    public static void setHash(HmacParamsProto message, HashType hash) {
        message.proto.setHash(hash);
    }

    public int getTagSize() {
        return proto.getTagSize();
    }

    public HashType getHash() {
        return proto.getHash();
    }
}
