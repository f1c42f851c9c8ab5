// Stand-in for Tink's com.google.crypto.tink.mac.HmacParameters under the name mac.HmacParams: a Parameters holding the real ones.
package mac;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.mac.HmacParameters;
import common.Holder;

public final class HmacParams extends Parameters {
    public final HmacParameters tink;
    public final int keySize;
    public final int tagSize;
    public final HmacHashType hashType;
    public final HmacVariant variant;

    public HmacParams(HmacParameters tink) {
        this.tink = tink;
        this.keySize = tink.getKeySizeBytes();
        this.tagSize = tink.getCryptographicTagSizeBytes();
        HmacHashType hash = null;
        for (HmacHashType each : HmacHashType.values()) {
            if (each.tink == tink.getHashType()) {
                hash = each;
            }
        }
        this.hashType = hash;
        HmacVariant kind = null;
        for (HmacVariant each : HmacVariant.values()) {
            if (each.tink == tink.getVariant()) {
                kind = each;
            }
        }
        this.variant = kind;
    }

    /** HmacParameters.builder(): key size in first, tag size in second, hash type in third, variant in fourth. */
    public static Holder builder() {
        return new Holder();
    }

    @Override
    public boolean hasIdRequirement() {
        return tink.hasIdRequirement();
    }
}
