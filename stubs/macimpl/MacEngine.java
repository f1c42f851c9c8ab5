// Stand-in for Tink's ChunkedMac implementations (mac.internal.ChunkedAesCmacImpl / ChunkedAesCmacConscrypt / ChunkedHmacImpl): hands on to them.
package macimpl;

import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.ChunkedMac;
import com.google.crypto.tink.mac.ChunkedMacComputation;
import com.google.crypto.tink.mac.ChunkedMacVerification;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacConscrypt;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import java.security.GeneralSecurityException;
import java.security.Provider;
import mac.AesCmacSecretKey;
import mac.HmacSecretKey;

public final class MacEngine implements ChunkedMac {
    private final ChunkedMac mac;

    /** new ChunkedAesCmacImpl(key). */
    public MacEngine(AesCmacSecretKey key) {
        this.mac = new ChunkedAesCmacImpl((AesCmacKey) key.tink);
    }

    /** new ChunkedHmacImpl(key). */
    public MacEngine(HmacSecretKey key) throws GeneralSecurityException {
        this.mac = new ChunkedHmacImpl((HmacKey) key.tink);
    }

    /** ChunkedAesCmacConscrypt.create(key, provider). */
    public static ChunkedMac create(AesCmacSecretKey key, Provider provider) throws GeneralSecurityException {
        return ChunkedAesCmacConscrypt.create((AesCmacKey) key.tink, provider);
    }

    @Override
    public ChunkedMacComputation createComputation() throws GeneralSecurityException {
        return mac.createComputation();
    }

    @Override
    public ChunkedMacVerification createVerification(byte[] tag) throws GeneralSecurityException {
        return mac.createVerification(tag);
    }
}
