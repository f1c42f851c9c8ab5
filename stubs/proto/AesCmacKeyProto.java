// Stand-in for Tink's protobuf message com.google.crypto.tink.proto.AesCmacKey (lite style): hands on to the real message builder.
package proto;

import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.shaded.protobuf.C_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class AesCmacKeyProto extends TinkProto<AesCmacKey.Builder> {
    AesCmacKeyProto(AesCmacKey.Builder proto) {
        super(proto);
    }

    public static u_2 newBuilder() {
        return builder(AesCmacKey.newBuilder(), AesCmacKeyProto::new);
    }

    public static void setParams(AesCmacKeyProto message, AesCmacParamsProto params) {
        message.proto.setParams(params.proto.build());
    }

    public static void setKeyValue(AesCmacKeyProto message, h_2 keyValue) {
        message.proto.setKeyValue(keyValue.bytes);
    }

    public static AesCmacKeyProto parseFrom(h_2 data, o_2 registry) throws C_2 {
        return parse(data, registry, AesCmacKey::parseFrom, AesCmacKeyProto::new);
    }

    /**
     * Nothing here sets the version, so a newly built key reports 0; Tink's AesCmacKey builder has
     * setVersion.
     */
    public int getVersion() {
        return proto.getVersion();
    }

    public h_2 getKeyValue() {
        return new h_2(proto.getKeyValue());
    }

    public AesCmacParamsProto getParams() {
        return new AesCmacParamsProto(proto.getParams().toBuilder());
    }
}
