// Stand-in for Tink's com.google.crypto.tink.mac.AesCmacParameters under the name mac.AesCmacParams: a Parameters holding the real ones.
package mac;

import build.MultiBuilder;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.mac.AesCmacParameters;

public final class AesCmacParams extends Parameters {
    public final AesCmacParameters tink;
    public final int keySize;
    public final int tagSize;
    public final AesCmacParameters.Variant variant;

    public AesCmacParams(AesCmacParameters tink) {
        this.tink = tink;
        this.keySize = tink.getKeySizeBytes();
        this.tagSize = tink.getCryptographicTagSizeBytes();
        this.variant = tink.getVariant();
    }

    /** AesCmacParameters.builder(): key size in first, tag size in second, variant in third. */
    public static MultiBuilder builder() {
        return new MultiBuilder(0);
    }

    @Override
    public boolean hasIdRequirement() {
        return tink.hasIdRequirement();
    }
}
