// Stand-in for Tink's com.google.crypto.tink.internal.KeyManagerRegistry under the name KeyManagerRegistry: hands on to the global one.
package app.assist2;

import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.shaded.protobuf.h_2;
import java.security.GeneralSecurityException;

public final class KeyManagerRegistry {
    public static final KeyManagerRegistry global = new KeyManagerRegistry();

    private KeyManagerRegistry() {
    }

    /** KeyManagerRegistry.globalInstance().getKeyManager(typeUrl, primitiveClass). */
    public Manager getKeyManager(Class<?> primitiveClass, String typeUrl) throws GeneralSecurityException {
        return new Manager(com.google.crypto.tink.internal.KeyManagerRegistry.globalInstance().getKeyManager(typeUrl, primitiveClass));
    }

    /** A registered KeyManager, taking the key's value bytes under their shaded name. */
    public static final class Manager {
        private final KeyManager<?> manager;

        Manager(KeyManager<?> manager) {
            this.manager = manager;
        }

        public Object getPrimitive(h_2 serializedKey) throws GeneralSecurityException {
            return manager.getPrimitive(serializedKey.bytes);
        }
    }
}
