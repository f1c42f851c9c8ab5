// Stand-in for HASH_TYPE_CONVERTER / OUTPUT_PREFIX_TYPE_CONVERTER of Tink's HmacProtoSerialization: real Tink EnumTypeProtoConverters.
package macimpl;

import com.google.crypto.tink.internal.EnumTypeProtoConverter;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;
import mac.HmacHashType;
import mac.HmacVariant;

/** HASH_TYPES maps proto.HashType to HmacHashType, VARIANTS proto.OutputPrefixType to HmacVariant. */
public final class HmacConverters {
    public static final HmacConverters HASH_TYPES = new HmacConverters(
            EnumTypeProtoConverter.<HashType, Object>builder()
                    .add(HashType.SHA1, HmacHashType.SHA1)
                    .add(HashType.SHA224, HmacHashType.SHA224)
                    .add(HashType.SHA256, HmacHashType.SHA256)
                    .add(HashType.SHA384, HmacHashType.SHA384)
                    .add(HashType.SHA512, HmacHashType.SHA512)
                    .build());

    public static final HmacConverters VARIANTS = new HmacConverters(
            EnumTypeProtoConverter.<OutputPrefixType, Object>builder()
                    .add(OutputPrefixType.RAW, HmacVariant.NO_PREFIX)
                    .add(OutputPrefixType.TINK, HmacVariant.TINK)
                    .add(OutputPrefixType.LEGACY, HmacVariant.LEGACY)
                    .add(OutputPrefixType.CRUNCHY, HmacVariant.CRUNCHY)
                    .build());

    private final EnumTypeProtoConverter converter;

    private HmacConverters(EnumTypeProtoConverter converter) {
        this.converter = converter;
    }

    /** The proto enum value for an HmacHashType or HmacVariant. */
    public Object toProto(Object value) throws GeneralSecurityException {
        return converter.toProtoEnum(value);
    }

    /** The HmacHashType or HmacVariant for a proto enum value. */
    public Object fromProto(Object protoValue) throws GeneralSecurityException {
        return converter.fromProtoEnum((Enum) protoValue);
    }
}
