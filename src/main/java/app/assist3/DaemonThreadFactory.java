/*
 * Creates named daemon threads for executors, with kind picking the name. Kind 0 gives
 * "shannian-latency-ring", 1 gives "IxraNoControl", 2 gives "IxraNoAudio" and any other
 * value gives "IxraNoTimeout". The names identify each pool's threads in thread dumps.
 */
package app.assist3;

import com.qualelin.shannian.IxraNoService;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    public final int kind;

    public DaemonThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable, "shannian-latency-ring");
                // Daemon threads do not hold the JVM open when they are the only threads left.
                thread.setDaemon(true);
                return thread;
            case 1:
                Object obj = IxraNoService.companion;
                Thread thread2 = new Thread(runnable, "IxraNoControl");
                thread2.setDaemon(true);
                return thread2;
            case 2:
                Object obj2 = IxraNoService.companion;
                Thread thread3 = new Thread(runnable, "IxraNoAudio");
                thread3.setDaemon(true);
                return thread3;
            default:
                Object obj3 = IxraNoService.companion;
                Thread thread4 = new Thread(runnable, "IxraNoTimeout");
                thread4.setDaemon(true);
                return thread4;
        }
    }
}
