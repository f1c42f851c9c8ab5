// Stand-in for Tink's protobuf message com.google.crypto.tink.proto.AesCmacParams (lite style): hands on to the real message builder.
package proto;

import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class AesCmacParamsProto {
    public final AesCmacParams.Builder proto;

    AesCmacParamsProto(AesCmacParams.Builder proto) {
        this.proto = proto;
    }

    public static u_2 newBuilder() {
        return new u_2(new AesCmacParamsProto(AesCmacParams.newBuilder()), m -> new AesCmacParamsProto(((AesCmacParamsProto) m).proto.clone()));
    }

    public static void setTagSize(AesCmacParamsProto message, int tagSize) {
        message.proto.setTagSize(tagSize);
    }

    public int getTagSize() {
        return proto.getTagSize();
    }
}
