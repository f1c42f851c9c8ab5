// Stand-in for Tink's com.google.crypto.tink.ProtoParametersSerialization under the name ParametersSerialization: holds the real one.
package app.assist2;

import com.google.crypto.tink.ProtoParametersSerialization;
import java.security.GeneralSecurityException;
import proto.KeyTemplateProto;

public final class ParametersSerialization {
    public final ProtoParametersSerialization tink;
    public final KeyTemplateProto template;

    private ParametersSerialization(ProtoParametersSerialization tink, KeyTemplateProto template) {
        this.tink = tink;
        this.template = template;
    }

    /** ProtoParametersSerialization.create(template). */
    public static ParametersSerialization create(KeyTemplateProto template) throws GeneralSecurityException {
        return new ParametersSerialization(ProtoParametersSerialization.create(template.getTypeUrl(),
                SerializedKey.prefixType(template.getOutputPrefixType()), template.getValue().bytes), template);
    }
}
