// Stand-in for Tink's com.google.crypto.tink.internal.LegacyProtoKey under the name LegacyKey: a Key holding the real one.
package app.assist2;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.internal.LegacyProtoKey;
import crypto.KeySerialization;
import java.security.GeneralSecurityException;

public final class LegacyKey extends KeySerialization {
    public final SerializedKey serialization;

    public LegacyKey(SerializedKey serialization) throws GeneralSecurityException {
        super(new LegacyProtoKey(serialization.tink, InsecureSecretKeyAccess.get()));
        this.serialization = serialization;
    }

    /**
     * LegacyProtoKey's access check for handing out a serialization, as getSerialization runs it
     * with InsecureSecretKeyAccess: making a real LegacyProtoKey over it runs that check.
     */
    public static void checkAccess(SerializedKey serialization) throws GeneralSecurityException {
        new LegacyProtoKey(serialization.tink, InsecureSecretKeyAccess.get());
    }
}
