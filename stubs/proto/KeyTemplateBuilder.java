// Stand-in for Tink's protobuf builder com.google.crypto.tink.proto.KeyTemplate.Builder (lite style, b() builds).
package proto;

import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class KeyTemplateBuilder extends u_2 {
    KeyTemplateBuilder() {
        super(new KeyTemplateProto(KeyTemplate.newBuilder()), TinkProto.copier(KeyTemplateProto::new));
    }

    /**
     * Returns nothing, unlike Tink's KeyTemplate.Builder setters, which return the builder for
     * chaining.
     */
    public void setTypeUrl(String typeUrl) {
        e();
        ((KeyTemplateProto) h).proto.setTypeUrl(typeUrl);
    }

    public void setValue(h_2 value) {
        e();
        ((KeyTemplateProto) h).proto.setValue(value.bytes);
    }

    public void setOutputPrefixType(OutputPrefixType outputPrefixType) {
        e();
        ((KeyTemplateProto) h).proto.setOutputPrefixType(outputPrefixType);
    }
}
