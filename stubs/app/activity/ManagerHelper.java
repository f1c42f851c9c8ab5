// Stand-in for a library helper posted to run its pending work under the name app.activity.ManagerHelper.
package app.activity;

public class ManagerHelper {
    public Runnable work;

    public static void handle(ManagerHelper helper) {
        Runnable work = helper.work;
        if (work != null) {
            helper.work = null;
            work.run();
        }
    }
}
