// Stand-in for Tink's protobuf message com.google.crypto.tink.proto.HmacKeyFormat (lite style): hands on to the real message builder.
package proto;

import com.google.crypto.tink.shaded.protobuf.C_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;
import com.google.protobuf.InvalidProtocolBufferException;

public final class HmacKeyFormat {
    public final com.google.crypto.tink.proto.HmacKeyFormat.Builder proto;

    HmacKeyFormat(com.google.crypto.tink.proto.HmacKeyFormat.Builder proto) {
        this.proto = proto;
    }

    public static u_2 newBuilder() {
        return new u_2(new HmacKeyFormat(com.google.crypto.tink.proto.HmacKeyFormat.newBuilder()), m -> new HmacKeyFormat(((HmacKeyFormat) m).proto.clone()));
    }

    public static void setParams(HmacKeyFormat message, HmacParamsProto params) {
        message.proto.setParams(params.proto.build());
    }

    public static void setKeySize(HmacKeyFormat message, int keySize) {
        message.proto.setKeySize(keySize);
    }

    public static HmacKeyFormat parseFrom(h_2 data, o_2 registry) throws C_2 {
        try {
            return new HmacKeyFormat(com.google.crypto.tink.proto.HmacKeyFormat.parseFrom(data.bytes, registry.registry).toBuilder());
        } catch (InvalidProtocolBufferException e) {
            throw new C_2(e);
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public int getKeySize() {
        return proto.getKeySize();
    }

    public HmacParamsProto getParams() {
        return new HmacParamsProto(proto.getParams().toBuilder());
    }

    /** toByteString. */
    public h_2 f() {
        return new h_2(proto.build().toByteString());
    }
}
