// Stand-in for Tink's protobuf message com.google.crypto.tink.proto.HmacKey (lite style): hands on to the real message builder.
package proto;

import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.shaded.protobuf.C_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class HmacKeyProto extends TinkProto<HmacKey.Builder> {
    HmacKeyProto(HmacKey.Builder proto) {
        super(proto);
    }

    public static u_2 newBuilder() {
        return builder(HmacKey.newBuilder(), HmacKeyProto::new);
    }

    public static void setParams(HmacKeyProto message, HmacParamsProto params) {
        message.proto.setParams(params.proto.build());
    }

    public static void setKeyValue(HmacKeyProto message, h_2 keyValue) {
        message.proto.setKeyValue(keyValue.bytes);
    }

    public static HmacKeyProto parseFrom(h_2 data, o_2 registry) throws C_2 {
        return parse(data, registry, HmacKey::parseFrom, HmacKeyProto::new);
    }

    /**
     * Nothing here sets the version, so a newly built key reports 0; Tink's HmacKey builder has
     * setVersion.
     */
    public int getVersion() {
        return proto.getVersion();
    }

    public h_2 getKeyValue() {
        return new h_2(proto.getKeyValue());
    }

    public HmacParamsProto getParams() {
        return new HmacParamsProto(proto.getParams().toBuilder());
    }
}
