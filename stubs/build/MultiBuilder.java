// Stand-in for Tink's AesCmacParameters.Builder, AesCmacKey.Builder and HmacKey.Builder (one merged class): hands on to the real builders.
package build;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.util.SecretBytes;
import java.security.GeneralSecurityException;
import mac.AesCmacParams;
import mac.AesCmacSecretKey;
import mac.HmacParams;
import mac.HmacSecretKey;
import secret.KeyBytes;
import wrap.Box;

/**
 * As a parameters builder: first is the key size, second the tag size, third the variant. As a key
 * builder: first is the parameters, second the key bytes (a Box), third the id requirement. A slot
 * left null is not passed on, so the real builder's own defaults and checks apply.
 */
public final class MultiBuilder {
    public Object first;
    public Object second;
    public Object third;

    /** kind is R8's tag for the merged class: 22 AES-CMAC key, 24 HMAC key. */
    public MultiBuilder(int kind) {
    }

    public void setKeySize(int keySize) {
        first = keySize;
    }

    public void setTagSize(int tagSize) {
        second = tagSize;
    }

    public AesCmacParams buildParameters() throws GeneralSecurityException {
        AesCmacParameters.Builder builder = AesCmacParameters.builder();
        if (first != null) {
            builder.setKeySizeBytes((Integer) first);
        }
        if (second != null) {
            builder.setTagSizeBytes((Integer) second);
        }
        if (third != null) {
            builder.setVariant((AesCmacParameters.Variant) third);
        }
        return new AesCmacParams(builder.build());
    }

    public AesCmacSecretKey buildCmacKey() throws GeneralSecurityException {
        AesCmacKey.Builder builder = AesCmacKey.builder();
        if (first != null) {
            builder.setParameters(((AesCmacParams) first).tink);
        }
        if (second != null) {
            builder.setAesKeyBytes(secretBytes());
        }
        return new AesCmacSecretKey(builder.setIdRequirement((Integer) third).build());
    }

    public HmacSecretKey buildHmacKey() throws GeneralSecurityException {
        HmacKey.Builder builder = HmacKey.builder();
        if (first != null) {
            builder.setParameters(((HmacParams) first).tink);
        }
        if (second != null) {
            builder.setKeyBytes(secretBytes());
        }
        return new HmacSecretKey(builder.setIdRequirement((Integer) third).build());
    }

    private SecretBytes secretBytes() {
        return SecretBytes.copyFrom(((KeyBytes) ((Box) second).value).toByteArray(), InsecureSecretKeyAccess.get());
    }
}
