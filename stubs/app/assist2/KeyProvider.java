// Stand-in for Tink's KeyParser.KeyParsingFunction (parseKey) under the name KeyProvider.
package app.assist2;

import crypto.KeySerialization;
import java.security.GeneralSecurityException;

public interface KeyProvider {
    KeySerialization parseKey(SerializedForm serialized) throws GeneralSecurityException;
}
