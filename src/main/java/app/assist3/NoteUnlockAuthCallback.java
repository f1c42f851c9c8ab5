/*
 * Biometric callback for the note-unlock screen that logs each outcome with the activity's request
 * id and hands it to the activity's relock. Success passes a null reason and true; an
 * authentication error passes "cancelled" and false.
 */
package app.assist3;

import biometric.BiometricResult;
import com.qualelin.shannian.NoteUnlockActivity;
import kotlin.jvm.internal.Intrinsics;
import util.BiometricCallbackBase;

public final class NoteUnlockAuthCallback extends BiometricCallbackBase {
    /**
     * Supplies the requestId used in log lines and receives the result through relock.
     */
    public final NoteUnlockActivity activity;

    public NoteUnlockAuthCallback(NoteUnlockActivity noteUnlockActivity) {
        super(0);
        this.activity = noteUnlockActivity;
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        System.out.println("✅ [NoteUnlock] 生物识别认证通过 (reqId=" + this.activity.requestId + ")");
        this.activity.relock(null, true);
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        System.out.println("❌ [NoteUnlock] 生物识别失败 reqId=" + this.activity.requestId + " code=" + errorCode + ": " + errString);
        this.activity.relock("cancelled", false);
    }
}
