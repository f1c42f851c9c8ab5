// Stand-in for a library serial executor (its executor, queue and running flag) under the name app.executors.SerialExecutorQueue.
package app.executors;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class SerialExecutorQueue {
    public final Executor executor;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean running = new AtomicBoolean();

    public SerialExecutorQueue(Executor executor) {
        this.executor = executor;
    }
}
