// Stand-in for Tink's com.google.crypto.tink.mac.HmacKey under the name mac.HmacSecretKey: a Key holding the real one.
package mac;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.mac.HmacKey;
import crypto.KeySerialization;
import secret.KeyBytes;
import wrap.Box;

public final class HmacSecretKey extends KeySerialization {
    public final HmacParams parameters;
    public final Box keyMaterial;
    public final Integer idRequirement;

    public HmacSecretKey(HmacKey tink) {
        super(tink);
        this.parameters = new HmacParams(tink.getParameters());
        this.keyMaterial = new Box(29, KeyBytes.copyOf(tink.getKeyBytes().toByteArray(InsecureSecretKeyAccess.get())));
        this.idRequirement = tink.getIdRequirementOrNull();
    }
}
