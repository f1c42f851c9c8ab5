/*
 * Runnable whose kind picks between a deferred engine release and ending the process.
 */
package app.assist3;

import android.os.Process;

public final class RestartRunnable implements Runnable {
    public final int kind;

    public RestartRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The flag is read when the task runs, so clearing releaseDeferred before then
                // turns this into a no-op.
                if (AssistController.releaseDeferred) {
                    AssistController.INSTANCE.releaseEngine();
                    return;
                }
                return;
            default:
                // Every kind other than 0 kills the current process.
                Process.killProcess(Process.myPid());
                return;
        }
    }
}
