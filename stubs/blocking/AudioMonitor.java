// Stands in for Play services' Tasks.await(task, timeout, SECONDS) under the name blocking.AudioMonitor.
package blocking;

import com.google.android.gms.tasks.Task;

public final class AudioMonitor {
    private AudioMonitor() {}

    public static Object await(Task<?> task, long seconds) throws Exception {
        return tasks.TaskWaiter.await(task, seconds);
    }
}
