// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationCallback under the name util.BiometricCallbackBase; toPlatform hands the platform prompt's callbacks on to it.
package util;

import android.hardware.biometrics.BiometricPrompt;
import biometric.BiometricResult;

/**
 * toPlatform forwards each platform prompt callback here, wrapping a success result in
 * BiometricResult.
 */
public abstract class BiometricCallbackBase {
    /**
     * Ignores its argument; androidx's constructor takes none.
     */
    public BiometricCallbackBase(int unused) {
    }

    public void onAuthenticationError(int errorCode, CharSequence errString) {
    }

    public void onAuthenticationSucceeded(BiometricResult result) {
    }

    public void onAuthenticationFailed() {
    }

    public BiometricPrompt.AuthenticationCallback toPlatform() {
        return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                BiometricCallbackBase.this.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                BiometricCallbackBase.this.onAuthenticationSucceeded(new BiometricResult(result));
            }

            @Override
            public void onAuthenticationFailed() {
                BiometricCallbackBase.this.onAuthenticationFailed();
            }
        };
    }
}
