// Stand-in for Tink's protobuf message com.google.crypto.tink.proto.HmacParams (lite style): hands on to the real message builder.
package proto;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class HmacParamsProto {
    public final HmacParams.Builder proto;

    HmacParamsProto(HmacParams.Builder proto) {
        this.proto = proto;
    }

    public static u_2 newBuilder() {
        return new u_2(new HmacParamsProto(HmacParams.newBuilder()), m -> new HmacParamsProto(((HmacParamsProto) m).proto.clone()));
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
