// Stand-in for androidx.lifecycle.LifecycleRegistry: keeps the last event handled.
package androidx.lifecycle;

public class LifecycleRegistry extends Lifecycle {
    public volatile Event lastEvent;

    public void handleLifecycleEvent(Event event) {
        lastEvent = event;
    }
}
