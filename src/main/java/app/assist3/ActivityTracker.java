/*
 * Keeps the application's collection of started activities and the static inForeground flag in
 * step with activity lifecycle callbacks. An activity is added when started and removed when
 * stopped or destroyed, and after each change the flag is recomputed as "collection not empty".
 */
package app.assist3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.qualelin.shannian.ShengwujiApplication;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final ShengwujiApplication app;

    public ActivityTracker(ShengwujiApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Locking on the collection itself makes the change and the flag update one step for any
        // other code that synchronizes on the same object.
        synchronized (app.startedActivities) {
            app.startedActivities.add(activity);
            ShengwujiApplication.inForeground = !app.startedActivities.isEmpty();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (app.startedActivities) {
            app.startedActivities.remove(activity);
            ShengwujiApplication.inForeground = !app.startedActivities.isEmpty();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (app.startedActivities) {
            // Repeats the stop-time removal, so an activity that reaches destroy is absent whether
            // or not its stop was seen.
            app.startedActivities.remove(activity);
            ShengwujiApplication.inForeground = !app.startedActivities.isEmpty();
        }
    }
}
