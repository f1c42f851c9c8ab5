/*
 * Started when Dart took an empty prebuffer while capture was still running: gives the capture a
 * grace period to deliver audio, then, if no audio came and the session is still the controller's
 * prebuffer (not kept, finalized or released meanwhile), stops the capture and runs the empty-take
 * cleanup (TaskRunnable 19).
 */
package app.assist3;

import app.tasks.TaskRunnable;

public final class EmptyTimeoutTask implements Runnable {
    /** How long an empty take waits for audio before the capture is given up. */
    static final long GRACE_MS = 3000L;

    public final PrebufferSession session;
    public final int kind;

    public EmptyTimeoutTask(PrebufferSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(GRACE_MS);
        } catch (InterruptedException e) {
            return;
        }
        synchronized (session.lock) {
            session.pendingFlush = false;
            if (AssistController.prebuffer != session || session.buffer.size() > 0) {
                return;
            }
        }
        Thread capture = PrebufferSession.stopCapture(session);
        new TaskRunnable(capture, 19, session).run();
    }
}
