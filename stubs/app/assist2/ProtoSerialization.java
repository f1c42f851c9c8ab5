// Stand-in for Tink's KeySerializer.KeySerializationFunction (serializeKey) under the name ProtoSerialization.
package app.assist2;

import crypto.KeySerialization;
import java.security.GeneralSecurityException;

public interface ProtoSerialization {
    SerializedKey serializeKey(KeySerialization key) throws GeneralSecurityException;
}
