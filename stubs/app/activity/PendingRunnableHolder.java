// Stand-in for a library holder of one pending runnable under the name app.activity.PendingRunnableHolder.
package app.activity;

public class PendingRunnableHolder {
    public Runnable pendingRunnable;
}
