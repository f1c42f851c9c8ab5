// Stand-in for a library task queue (its tasks and blocker) under the name app.queue.TaskQueue.
package app.queue;

import java.util.ArrayList;

public class TaskQueue {
    public final ArrayList<Object> tasks = new ArrayList<>();
    public Object blocker;
}
