/*
 * Follows a note unlock from Dart's requestUnlockAuth to the biometric prompt shown by
 * NoteUnlockActivity, and back to Dart as noteUnlockResult. request sends the call, checks that
 * MainActivity started NoteUnlockActivity, sets it up and confirms the prompt's subtitle is the
 * reason sent. The ShadowBiometricPrompt static calls then act on that current prompt. lastCall
 * reads only the most recent call to Dart, so each outcome must be checked before the next
 * request. The one test covers success across a configuration change, user cancellation, and a
 * screen-off broadcast while a prompt is showing.
 */
package com.qualelin.shannian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** requestUnlockAuth shows the system prompt; Dart gets noteUnlockResult; screen off relocks. */
@RunWith(RobolectricTestRunner.class)
public class NoteUnlockTest {

    private MainActivity main;
    private DartExecutor dart;
    /**
     * Kept so the test can push a configuration change to the unlock activity that request built
     * last.
     */
    private ActivityController<NoteUnlockActivity> unlockController;

    @Test
    public void promptOutcomeReachesDartAndScreenOffRelocks() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = main.getFlutterEngine().getDartExecutor();

        NoteUnlockActivity unlock = request(7L);
        // A turn of the screen keeps the prompt: one answer, the success.
        Configuration turned = new Configuration(unlock.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        unlockController.configurationChange(turned);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertResult(true, "", 7);
        assertTrue(unlock.isFinishing());

        request(8L);
        // A user-cancel error reaches Dart as success false with reason cancelled.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "取消");
        assertResult(false, "cancelled", 8);

        // Screen off while a prompt is up: Dart relocks, and the late success counts for nothing.
        request(9L);
        // Screen off is sent as a system broadcast, and idling the looper lets the receiver run
        // and call relockNotes.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of("reason", "screen_off"), lastCall("relockNotes"));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertResult(false, "relocked", 9);
        // A fresh request after the relock still starts the unlock activity and shows its prompt,
        // which request itself checks.
        request(10L);
    }

    private NoteUnlockActivity request(long id) {
        Map<String, Object> args = new HashMap<>();
        args.put("requestId", id);
        args.put("reason", "查看私密笔记");
        // requestId is sent as a long; the result's id is read back through Number.longValue, so
        // the check holds for any numeric box.
        assertEquals(true, dart.callFromDart(MainActivity.GENERAL_CHANNEL, "requestUnlockAuth", args).getResult());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NoteUnlockActivity.class.getName(), started.getComponent().getClassName());
        unlockController = Robolectric.buildActivity(NoteUnlockActivity.class, started).setup();
        NoteUnlockActivity unlock = unlockController.get();
        // Idling lets the activity show its prompt before the subtitle is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("查看私密笔记", ShadowBiometricPrompt.getCurrentPrompt().getSubtitle());
        return unlock;
    }

    private Object lastCall(String method) {
        // The looper is idled first so posted calls to Dart are recorded. The check fails if the
        // latest call is not the named method, which catches extra or missing calls.
        shadowOf(Looper.getMainLooper()).idle();
        List<DartExecutor.CallToDart> calls = dart.getCallsToDart(MainActivity.GENERAL_CHANNEL);
        DartExecutor.CallToDart last = calls.get(calls.size() - 1);
        assertEquals(method, last.call.method);
        return last.call.arguments;
    }

    private void assertResult(boolean success, String reason, long requestId) {
        Map<?, ?> result = (Map<?, ?>) lastCall("noteUnlockResult");
        assertEquals(success, result.get("success"));
        assertEquals(reason, result.get("reason"));
        assertEquals(requestId, ((Number) result.get("requestId")).longValue());
    }
}
