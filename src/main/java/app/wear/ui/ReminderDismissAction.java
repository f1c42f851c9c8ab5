/*
 * A no-argument click action for one reminder. It triggers hapticTick through WearScreenKit, plays
 * the key tock on SoundFeedback, then passes the WatchReminderItem captured at construction to the
 * callback. Both kind branches are identical, so kind has no effect, and the feedback always comes
 * before the callback runs.
 */
package app.wear.ui;

import app.recorder.SoundFeedback;
import android.content.Context;
import android.view.View;
import com.qualelin.shannian.wear.model.WatchReminderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReminderDismissAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Context context;
    public final SoundFeedback host;
    public final WatchReminderItem item;
    public final View view;

    public ReminderDismissAction(Context context, View view, SoundFeedback soundFeedback, Function1 flashCallback, WatchReminderItem watchReminderItem, int i) {
        this.kind = i;
        this.context = context;
        this.view = view;
        this.host = soundFeedback;
        this.callback = flashCallback;
        this.item = watchReminderItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WearScreenKit.hapticTick(this.context, this.view);
                this.host.playKeyTock();
                this.callback.invoke(this.item);
                break;
            default:
                WearScreenKit.hapticTick(this.context, this.view);
                this.host.playKeyTock();
                this.callback.invoke(this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
