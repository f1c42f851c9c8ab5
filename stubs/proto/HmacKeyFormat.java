// Stand-in for Tink's protobuf message com.google.crypto.tink.proto.HmacKeyFormat (lite style): hands on to the real message builder.
package proto;

import com.google.crypto.tink.shaded.protobuf.C_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class HmacKeyFormat extends TinkProto<com.google.crypto.tink.proto.HmacKeyFormat.Builder> {
    HmacKeyFormat(com.google.crypto.tink.proto.HmacKeyFormat.Builder proto) {
        super(proto);
    }

    public static u_2 newBuilder() {
        return builder(com.google.crypto.tink.proto.HmacKeyFormat.newBuilder(), HmacKeyFormat::new);
    }

    public static void setParams(HmacKeyFormat message, HmacParamsProto params) {
        message.proto.setParams(params.proto.build());
    }

    public static void setKeySize(HmacKeyFormat message, int keySize) {
        message.proto.setKeySize(keySize);
    }

    public static HmacKeyFormat parseFrom(h_2 data, o_2 registry) throws C_2 {
        return parse(data, registry, com.google.crypto.tink.proto.HmacKeyFormat::parseFrom, HmacKeyFormat::new);
    }

    /**
     * Nothing here sets the version, so a newly built format reports 0; Tink's HmacKeyFormat
     * builder has setVersion.
     */
    public int getVersion() {
        return proto.getVersion();
    }

    public int getKeySize() {
        return proto.getKeySize();
    }

    public HmacParamsProto getParams() {
        return new HmacParamsProto(proto.getParams().toBuilder());
    }
}
