// Stand-in for Tink's protobuf message com.google.crypto.tink.proto.KeyTemplate (lite style): hands on to the real message builder.
package proto;

import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.h_2;

public final class KeyTemplateProto extends TinkProto<KeyTemplate.Builder> {
    KeyTemplateProto(KeyTemplate.Builder proto) {
        super(proto);
    }

    public static KeyTemplateBuilder newBuilder() {
        return new KeyTemplateBuilder();
    }

    public String getTypeUrl() {
        return proto.getTypeUrl();
    }

    public h_2 getValue() {
        return new h_2(proto.getValue());
    }

    public OutputPrefixType getOutputPrefixType() {
        return proto.getOutputPrefixType();
    }
}
