// Stand-in for Flutter's LifecycleChannel: the app lifecycle state the engine would report to Dart on "flutter/lifecycle"; kept for inspection.
package io.flutter.embedding.engine.systemchannels;

public class LifecycleChannel {
    private volatile String state;

    public void appIsInactive() {
        state = "AppLifecycleState.inactive";
    }

    public void appIsResumed() {
        state = "AppLifecycleState.resumed";
    }

    public void appIsPaused() {
        state = "AppLifecycleState.paused";
    }

    public void appIsDetached() {
        state = "AppLifecycleState.detached";
    }

    /** appIsResumed under its R8 name (AssistSession). */
    public void a() {
        appIsResumed();
    }

    /** The last state reported, or null before any. */
    public String getLastState() {
        return state;
    }
}
