// Stand-in for Tink's com.google.crypto.tink.subtle.PrfMac (PrfMac.create(key), a Mac) under the name chunked.ChunkedMac: hands on to it.
package chunked;

import com.google.crypto.tink.Mac;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.subtle.PrfMac;
import java.security.GeneralSecurityException;
import mac.AesCmacSecretKey;
import mac.HmacSecretKey;

public final class ChunkedMac implements Mac {
    private final Mac mac;

    public ChunkedMac(AesCmacSecretKey key) throws GeneralSecurityException {
        this.mac = PrfMac.create((AesCmacKey) key.tink);
    }

    public ChunkedMac(HmacSecretKey key) throws GeneralSecurityException {
        this.mac = PrfMac.create((HmacKey) key.tink);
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
