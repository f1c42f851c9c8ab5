// Stand-in for Tink's com.google.crypto.tink.mac.HmacParameters.Builder under the name common.Holder: hands on to the real builder.
package common;

import com.google.crypto.tink.mac.HmacParameters;
import java.security.GeneralSecurityException;
import mac.HmacHashType;
import mac.HmacParams;
import mac.HmacVariant;

/**
 * first is the key size, second the tag size, third the hash type, fourth the variant. A slot left
 * null is not passed on, so the real builder's own defaults and checks apply.
 */
public final class Holder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public HmacParams build() throws GeneralSecurityException {
        HmacParameters.Builder builder = HmacParameters.builder();
        if (first != null) {
            builder.setKeySizeBytes((Integer) first);
        }
        if (second != null) {
            builder.setTagSizeBytes((Integer) second);
        }
        if (third != null) {
            builder.setHashType(((HmacHashType) third).tink);
        }
        if (fourth != null) {
            builder.setVariant(((HmacVariant) fourth).tink);
        }
        return new HmacParams(builder.build());
    }
}
