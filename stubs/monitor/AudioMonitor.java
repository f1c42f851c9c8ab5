// Stands in for Play services' Tasks.await(task, timeout, SECONDS) under the name monitor.AudioMonitor.
package monitor;

import com.google.android.gms.tasks.Task;

public final class AudioMonitor {
    private AudioMonitor() {}

    public static Object await(Task<?> task, long seconds) throws Exception {
        return tasks.TaskWaiter.await(task, seconds);
    }
}
