// Stand-in for the AES-CMAC variant <-> OutputPrefixType mapping of Tink's AesCmacProtoSerialization: a real Tink EnumTypeProtoConverter.
package macimpl;

import com.google.crypto.tink.internal.EnumTypeProtoConverter;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;

public final class AesCmacVariants {
    private static final EnumTypeProtoConverter<OutputPrefixType, AesCmacParameters.Variant> VARIANTS =
            EnumTypeProtoConverter.<OutputPrefixType, AesCmacParameters.Variant>builder()
                    .add(OutputPrefixType.RAW, AesCmacParameters.Variant.NO_PREFIX)
                    .add(OutputPrefixType.TINK, AesCmacParameters.Variant.TINK)
                    .add(OutputPrefixType.LEGACY, AesCmacParameters.Variant.LEGACY)
                    .add(OutputPrefixType.CRUNCHY, AesCmacParameters.Variant.CRUNCHY)
                    .build();

    private AesCmacVariants() {
    }

    public static OutputPrefixType toOutputPrefixType(AesCmacParameters.Variant variant) throws GeneralSecurityException {
        return VARIANTS.toProtoEnum(variant);
    }

    public static AesCmacParameters.Variant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        return VARIANTS.fromProtoEnum(outputPrefixType);
    }
}
