// Stand-in for Tink's com.google.crypto.tink.mac.HmacParameters.HashType under the name mac.HmacHashType: each value names the real one.
package mac;

import com.google.crypto.tink.mac.HmacParameters;

public enum HmacHashType {
    SHA1(HmacParameters.HashType.SHA1),
    SHA224(HmacParameters.HashType.SHA224),
    SHA256(HmacParameters.HashType.SHA256),
    SHA384(HmacParameters.HashType.SHA384),
    SHA512(HmacParameters.HashType.SHA512);

    public final HmacParameters.HashType tink;

    HmacHashType(HmacParameters.HashType tink) {
        this.tink = tink;
    }
}
