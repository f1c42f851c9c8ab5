// Stand-in for Tink's protobuf message com.google.crypto.tink.proto.AesCmacKeyFormat (lite style): hands on to the real message builder.
package proto;

import com.google.crypto.tink.proto.AesCmacKeyFormat;
import com.google.crypto.tink.shaded.protobuf.C_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class AesCmacKeyFormatProto extends TinkProto<AesCmacKeyFormat.Builder> {
    AesCmacKeyFormatProto(AesCmacKeyFormat.Builder proto) {
        super(proto);
    }

    public static u_2 newBuilder() {
        return builder(AesCmacKeyFormat.newBuilder(), AesCmacKeyFormatProto::new);
    }

    public static void setParams(AesCmacKeyFormatProto message, AesCmacParamsProto params) {
        message.proto.setParams(params.proto.build());
    }

    public static void setKeySize(AesCmacKeyFormatProto message, int keySize) {
        message.proto.setKeySize(keySize);
    }

    public static AesCmacKeyFormatProto parseFrom(h_2 data, o_2 registry) throws C_2 {
        return parse(data, registry, AesCmacKeyFormat::parseFrom, AesCmacKeyFormatProto::new);
    }

    public int getKeySize() {
        return proto.getKeySize();
    }

    /**
     * Wraps a new builder copied from the stored params each call, where Tink's message returns
     * its stored params.
     */
    public AesCmacParamsProto getParams() {
        return new AesCmacParamsProto(proto.getParams().toBuilder());
    }
}
