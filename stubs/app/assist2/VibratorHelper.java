// Stand-in for Tink's ParametersSerializer.ParametersSerializationFunction (serializeParameters) under the name VibratorHelper.
package app.assist2;

import com.google.crypto.tink.Parameters;
import java.security.GeneralSecurityException;

public interface VibratorHelper {
    ParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException;
}
