// Stand-in for Tink's PrimitiveConstructor.PrimitiveConstructionFunction (constructPrimitive) under the name PrimitiveFactory.
package app.assist2;

import crypto.KeySerialization;
import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object createPrimitive(KeySerialization key) throws GeneralSecurityException;
}
