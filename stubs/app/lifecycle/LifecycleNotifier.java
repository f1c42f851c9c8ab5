// Stand-in for Flutter's LifecycleChannel under the name app.lifecycle.LifecycleNotifier: notifyAttached = appIsResumed.
package app.lifecycle;

import io.flutter.embedding.engine.systemchannels.LifecycleChannel;

public class LifecycleNotifier extends LifecycleChannel {
    public void notifyAttached() {
        appIsResumed();
    }
}
