// Stand-in for Tink's protobuf message com.google.crypto.tink.proto.AesCmacKeyFormat (lite style): hands on to the real message builder.
package proto;

import com.google.crypto.tink.proto.AesCmacKeyFormat;
import com.google.crypto.tink.shaded.protobuf.C_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;
import com.google.protobuf.InvalidProtocolBufferException;

public final class AesCmacKeyFormatProto {
    public final AesCmacKeyFormat.Builder proto;

    AesCmacKeyFormatProto(AesCmacKeyFormat.Builder proto) {
        this.proto = proto;
    }

    public static u_2 newBuilder() {
        return new u_2(new AesCmacKeyFormatProto(AesCmacKeyFormat.newBuilder()), m -> new AesCmacKeyFormatProto(((AesCmacKeyFormatProto) m).proto.clone()));
    }

    public static void setParams(AesCmacKeyFormatProto message, AesCmacParamsProto params) {
        message.proto.setParams(params.proto.build());
    }

    public static void setKeySize(AesCmacKeyFormatProto message, int keySize) {
        message.proto.setKeySize(keySize);
    }

    public static AesCmacKeyFormatProto parseFrom(h_2 data, o_2 registry) throws C_2 {
        try {
            return new AesCmacKeyFormatProto(AesCmacKeyFormat.parseFrom(data.bytes, registry.registry).toBuilder());
        } catch (InvalidProtocolBufferException e) {
            throw new C_2(e);
        }
    }

    public int getKeySize() {
        return proto.getKeySize();
    }

    public AesCmacParamsProto getParams() {
        return new AesCmacParamsProto(proto.getParams().toBuilder());
    }

    /** toByteString. */
    public h_2 f() {
        return new h_2(proto.build().toByteString());
    }
}
