// Stand-in for Tink's com.google.crypto.tink.mac.HmacParameters.Variant under the name mac.HmacVariant: each value names the real one.
package mac;

import com.google.crypto.tink.mac.HmacParameters;

public enum HmacVariant {
    TINK(HmacParameters.Variant.TINK),
    CRUNCHY(HmacParameters.Variant.CRUNCHY),
    LEGACY(HmacParameters.Variant.LEGACY),
    NO_PREFIX(HmacParameters.Variant.NO_PREFIX);

    public final HmacParameters.Variant tink;

    HmacVariant(HmacParameters.Variant tink) {
        this.tink = tink;
    }
}
