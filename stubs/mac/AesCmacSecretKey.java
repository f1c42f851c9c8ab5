// Stand-in for Tink's com.google.crypto.tink.mac.AesCmacKey under the name mac.AesCmacSecretKey: a Key holding the real one.
package mac;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.mac.AesCmacKey;
import crypto.KeySerialization;
import secret.KeyBytes;
import wrap.Box;

public final class AesCmacSecretKey extends KeySerialization {
    public final AesCmacParams parameters;
    public final Box keyMaterial;
    public final Integer idRequirement;

    public AesCmacSecretKey(AesCmacKey tink) {
        super(tink);
        this.parameters = new AesCmacParams(tink.getParameters());
        this.keyMaterial = new Box(29, KeyBytes.copyOf(tink.getAesKey().toByteArray(InsecureSecretKeyAccess.get())));
        this.idRequirement = tink.getIdRequirementOrNull();
    }
}
