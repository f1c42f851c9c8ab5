/*
 * One-argument handler that casts its argument to WatchReminderItem and, by kind, hands it with
 * the stored app to one of three MainActivity reminder handlers. Every kind other than 0 or 1 goes
 * to handleReminderDefault.
 */
package app.watch.state;

import com.qualelin.shannian.wear.FlashMemoWearApp;
import com.qualelin.shannian.wear.MainActivity;
import com.qualelin.shannian.wear.model.WatchReminderItem;

import kotlin.jvm.functions.Function1;

public final class ReminderHandler implements Function1 {
    public final int kind;
    public final FlashMemoWearApp app;

    public ReminderHandler(FlashMemoWearApp flashMemoWearApp, int i) {
        this.kind = i;
        this.app = flashMemoWearApp;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        FlashMemoWearApp flashMemoWearApp = this.app;
        WatchReminderItem watchReminderItem = (WatchReminderItem) obj;
        switch (i) {
            case 0:
                return MainActivity.handleReminderPrimary(flashMemoWearApp, watchReminderItem);
            case 1:
                return MainActivity.handleReminderSecondary(flashMemoWearApp, watchReminderItem);
            default:
                return MainActivity.handleReminderDefault(flashMemoWearApp, watchReminderItem);
        }
    }
}
