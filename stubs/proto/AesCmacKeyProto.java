// Stand-in for Tink's protobuf message com.google.crypto.tink.proto.AesCmacKey (lite style): hands on to the real message builder.
package proto;

import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.shaded.protobuf.C_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;
import com.google.protobuf.InvalidProtocolBufferException;

public final class AesCmacKeyProto {
    public final AesCmacKey.Builder proto;

    AesCmacKeyProto(AesCmacKey.Builder proto) {
        this.proto = proto;
    }

    public static u_2 newBuilder() {
        return new u_2(new AesCmacKeyProto(AesCmacKey.newBuilder()), m -> new AesCmacKeyProto(((AesCmacKeyProto) m).proto.clone()));
    }

    public static void setParams(AesCmacKeyProto message, AesCmacParamsProto params) {
        message.proto.setParams(params.proto.build());
    }

    public static void setKeyValue(AesCmacKeyProto message, h_2 keyValue) {
        message.proto.setKeyValue(keyValue.bytes);
    }

    public static AesCmacKeyProto parseFrom(h_2 data, o_2 registry) throws C_2 {
        try {
            return new AesCmacKeyProto(AesCmacKey.parseFrom(data.bytes, registry.registry).toBuilder());
        } catch (InvalidProtocolBufferException e) {
            throw new C_2(e);
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public h_2 getKeyValue() {
        return new h_2(proto.getKeyValue());
    }

    public AesCmacParamsProto getParams() {
        return new AesCmacParamsProto(proto.getParams().toBuilder());
    }

    /** toByteString. */
    public h_2 f() {
        return new h_2(proto.build().toByteString());
    }
}
