/*
 * Shows the note-unlock prompt for one UnlockRequest on its NoteUnlockActivity.
 */
package app.unlock;

import com.qualelin.shannian.NoteUnlockActivity;

public final class UnlockTask implements Runnable {
    public final UnlockRequest request;
    public final NoteUnlockActivity activity;

    public UnlockTask(UnlockRequest request, NoteUnlockActivity activity) {
        this.request = request;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showPrompt(request.reason);
    }
}
