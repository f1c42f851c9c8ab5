/*
 * Runs one PrebufferSession operation off the caller's thread and hands the outcome to
 * AssistController.mainHandler for the MethodChannel.Result. Type 0 releases the session and posts a
 * DispatchRunnable carrying only whether the release succeeded. Any other type takes a handoff
 * snapshot and posts a TaskRunnable with the snapshot map. Exceptions are captured as
 * failures and never escape run.
 */
package app.assist3;

import app.tasks.TaskRunnable;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.Result;
import kotlin.Unit;

public final class CallbackRunnable implements Runnable {
    /** Marks a call that threw. */
    private static final Object FAILED = new Object();
    public final int taskType;
    public final PrebufferSession session;
    public final MethodChannel.Result result;

    public CallbackRunnable(PrebufferSession prebufferSession, MethodChannel.Result methodResult, int taskType) {
        this.taskType = taskType;
        this.session = prebufferSession;
        this.result = methodResult;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                PrebufferSession prebufferSession = this.session;
                Object outcome;
                try {
                    prebufferSession.release();
                    // The outcome records either success or the thrown error, so a failed
                    // release is reported as false instead of propagating out of run.
                    outcome = Unit.INSTANCE;
                } catch (Throwable th) {
                    outcome = FAILED;
                }
                boolean success = outcome != FAILED;
                // The outcome is delivered through AssistController.mainHandler rather than from
                // the thread running this task.
                AssistController.mainHandler.post(new DispatchRunnable(this.result, success, 0));
                return;
            }
            default: {
                PrebufferSession prebufferSession2 = this.session;
                Object outcome;
                try {
                    outcome = prebufferSession2.handoffSnapshot();
                } catch (Throwable th2) {
                    outcome = FAILED;
                }
                // A failed handoff becomes a null snapshot and the error itself is dropped, so the
                // receiver sees no cause.
                Map snapshot = (Map) (outcome == FAILED ? null : outcome);
                AssistController.mainHandler.post(new TaskRunnable(this.result, 6, snapshot));
                return;
            }
        }
    }
}
