/*
 * One request to show the note-unlock prompt, queued on NoteUnlockActivity.unlockQueue.
 */
package app.unlock;

public final class UnlockRequest {
    public final String reason;

    public UnlockRequest(String reason) {
        this.reason = reason;
    }
}
