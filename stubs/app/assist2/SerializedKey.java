// Stand-in for Tink's com.google.crypto.tink.ProtoKeySerialization under the name SerializedKey: holds the real one.
package app.assist2;

import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.h_2;
import java.security.GeneralSecurityException;

public final class SerializedKey implements SerializedForm {
    public final ProtoKeySerialization tink;
    public final String typeUrl;
    public final h_2 value;
    public final OutputPrefixType outputPrefixType;
    public final Integer idRequirement;

    private SerializedKey(ProtoKeySerialization tink, h_2 value, OutputPrefixType outputPrefixType) {
        this.tink = tink;
        this.typeUrl = tink.getTypeUrl();
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = tink.getIdRequirementOrNull();
    }

    /** ProtoKeySerialization.create, which checks the id requirement against the prefix type. */
    public static SerializedKey create(String typeUrl, h_2 value, KeyMaterialType keyMaterialType, OutputPrefixType outputPrefixType, Integer idRequirement) throws GeneralSecurityException {
        return new SerializedKey(ProtoKeySerialization.create(typeUrl, value.bytes, materialType(keyMaterialType), prefixType(outputPrefixType), idRequirement), value, outputPrefixType);
    }

    /** The ProtoKeySerialization prefix type for a proto OutputPrefixType. */
    static ProtoKeySerialization.OutputPrefixType prefixType(OutputPrefixType type) {
        switch (type) {
            case TINK:
                return ProtoKeySerialization.OutputPrefixType.TINK;
            case LEGACY:
                return ProtoKeySerialization.OutputPrefixType.LEGACY;
            case RAW:
                return ProtoKeySerialization.OutputPrefixType.RAW;
            case CRUNCHY:
                return ProtoKeySerialization.OutputPrefixType.CRUNCHY;
            case WITH_ID_REQUIREMENT:
                return ProtoKeySerialization.OutputPrefixType.WITH_ID_REQUIREMENT;
            default:
                return ProtoKeySerialization.OutputPrefixType.UNKNOWN_PREFIX;
        }
    }

    private static ProtoKeySerialization.KeyMaterialType materialType(KeyMaterialType type) {
        switch (type) {
            case SYMMETRIC:
                return ProtoKeySerialization.KeyMaterialType.SYMMETRIC;
            case ASYMMETRIC_PRIVATE:
                return ProtoKeySerialization.KeyMaterialType.ASYMMETRIC_PRIVATE;
            case ASYMMETRIC_PUBLIC:
                return ProtoKeySerialization.KeyMaterialType.ASYMMETRIC_PUBLIC;
            case REMOTE:
                return ProtoKeySerialization.KeyMaterialType.REMOTE;
            default:
                return ProtoKeySerialization.KeyMaterialType.UNKNOWN_KEYMATERIAL;
        }
    }
}
