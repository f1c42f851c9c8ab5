/*
 * What the empty-take cleanup (TaskRunnable 19) did with a prebuffer session's files.
 */
package app.assist3;

public enum CaptureOutcome {
    KEPT_NOT_TAKEN, DELETED_EMPTY, KEPT_WITH_PCM
}
