// Stand-in for a library queued job (its action) under the name app.jobs.QueuedTask.
package app.jobs;

public class QueuedTask {
    public final Runnable action;

    public QueuedTask(Runnable action) {
        this.action = action;
    }
}
