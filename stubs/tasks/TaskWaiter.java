// Stands in for Play services' Tasks.await(task, timeout, SECONDS) under the name the phone bridge helper uses.
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;

public final class TaskWaiter {
    private TaskWaiter() {}

    public static Object await(Task<?> task, long seconds) throws Exception {
        return Tasks.await(task, seconds, TimeUnit.SECONDS);
    }
}
