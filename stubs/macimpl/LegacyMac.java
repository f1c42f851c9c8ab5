// Stand-in for Tink's com.google.crypto.tink.mac.internal.LegacyFullMac: a Mac handing on to the real one.
package macimpl;

import app.assist2.LegacyKey;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.mac.internal.LegacyFullMac;
import java.security.GeneralSecurityException;

public final class LegacyMac implements Mac {
    private final Mac mac;

    /** LegacyFullMac.create(key). */
    public LegacyMac(LegacyKey key) throws GeneralSecurityException {
        this.mac = LegacyFullMac.create((LegacyProtoKey) key.tink);
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        return mac.computeMac(data);
    }

    @Override
    public void verifyMac(byte[] tag, byte[] data) throws GeneralSecurityException {
        mac.verifyMac(tag, data);
    }
}
