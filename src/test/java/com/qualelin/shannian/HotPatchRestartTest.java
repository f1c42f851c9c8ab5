/*
 * Exercises the three hot-patch restart calls on the general channel, and observes process death
 * through ShadowProcess.wasKilled. Each test builds its own MainActivity and takes its executor.
 * The idle paths also pause and stop the activity before making any call. Delayed work runs only
 * when the main looper is idled for a set time, so a reply can stay pending until then. The call
 * helper sends the same pending flag, target key and reason to every method; only dartBusy
 * changes.
 */
package com.qualelin.shannian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartReply;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

/** performIdleHotPatchRestart is refused while busy and, when idle, answered true before the restart; restartAppForHotPatch relaunches through the trampoline; performIdleHotPatchRecovery exits once per build key. */
@RunWith(RobolectricTestRunner.class)
public class HotPatchRestartTest {

    /**
     * Each test sets this from its own MainActivity engine before its first call.
     */
    private DartExecutor dart;

    @Test
    public void idleRestartIsRefusedWhileBusyAndAnsweredBeforeTheRestartWhenIdle() {
        // The activity is paused and stopped before any call, which is the state the idle restart
        // is tested in.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        dart = controller.get().getFlutterEngine().getDartExecutor();
        controller.pause().stop();

        call("setPendingHotPatchRestart", true);
        // In the busy case, pending is set and dartBusy is true, and the call answers false at
        // once.
        DartReply busy = call("performIdleHotPatchRestart", false);
        assertEquals(false, busy.getResult());

        call("setPendingHotPatchRestart", false);
        DartReply idle = call("performIdleHotPatchRestart", false);
        // In the idle case, the reply is held open. It is answered only when the looper runs the
        // delayed step, and that same step also kills the process.
        assertEquals(DartReply.Status.PENDING, idle.getStatus());
        // 150 ms of looper time releases both the pending answer and the kill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(true, idle.getResult());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The same key is not restarted for twice.
        call("setPendingHotPatchRestart", false);
        assertEquals(false, call("performIdleHotPatchRestart", false).getResult());
    }

    @Test
    public void manualRestartRelaunchesTheAppThroughTheTrampoline() {
        // This path needs no pause or stop, and it answers true at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = main.getFlutterEngine().getDartExecutor();
        assertEquals(true, call("restartAppForHotPatch", false).getResult());
        // 80 ms lets the posted launch of the trampoline run. The current pid is sent as the
        // old_pid extra, so the relaunch is tied to this process.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
        Intent trampoline = shadowOf(main).getNextStartedActivity();
        assertEquals(HotPatchRestartActivity.class.getName(), trampoline.getComponent().getClassName());
        assertEquals(Process.myPid(), trampoline.getIntExtra("old_pid", -1));

        // The trampoline is only created here. After 120 ms it has started MainActivity and is
        // finishing, and 250 ms more brings the kill of this pid.
        HotPatchRestartActivity restart = Robolectric.buildActivity(HotPatchRestartActivity.class, trampoline).create().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        assertEquals(MainActivity.class.getName(), shadowOf(restart).getNextStartedActivity().getComponent().getClassName());
        assertTrue(restart.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void idleRecoveryExitsOnceForTheInstalledBuild() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        dart = controller.get().getFlutterEngine().getDartExecutor();
        controller.pause().stop();
        // The key names the installed build (version code 0 here); the exit is marked done for it.
        Map<String, Object> args = new HashMap<>();
        dart.callFromDart(MainActivity.GENERAL_CHANNEL, "setPendingHotPatchRestart", args);
        args.put("recoveryKey", "0:1765900000");
        // The same args are sent again below; once the exit is marked done for this key, the
        // second call answers false.
        DartReply reply = dart.callFromDart(MainActivity.GENERAL_CHANNEL, "performIdleHotPatchRecovery", args);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(true, reply.getResult());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(false, dart.callFromDart(MainActivity.GENERAL_CHANNEL, "performIdleHotPatchRecovery", args).getResult());
    }

    /**
     * Every method gets the same pending flag, targetKey and reason, so setPendingHotPatchRestart
     * and the perform call that follows always see the same key.
     */
    private DartReply call(String method, boolean dartBusy) {
        Map<String, Object> args = new HashMap<>();
        args.put("pending", true);
        args.put("targetKey", "1:1765900000");
        args.put("dartBusy", dartBusy);
        args.put("reason", "test_idle");
        return dart.callFromDart(MainActivity.GENERAL_CHANNEL, method, args);
    }
}
