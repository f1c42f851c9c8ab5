// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationResult under the name biometric.BiometricResult: the platform result it came from.
package biometric;

import android.hardware.biometrics.BiometricPrompt;

public class BiometricResult {
    public final BiometricPrompt.AuthenticationResult platformResult;

    public BiometricResult(BiometricPrompt.AuthenticationResult platformResult) {
        this.platformResult = platformResult;
    }
}
