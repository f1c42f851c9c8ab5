// Stand-in for Tink's ParametersParser.ParametersParsingFunction (parseParameters) under the name AssistConstantsImpl.
package app.assist2;

import com.google.crypto.tink.Parameters;
import java.security.GeneralSecurityException;

public interface AssistConstantsImpl {
    Parameters parseParameters(ParametersSerialization serialization) throws GeneralSecurityException;
}
