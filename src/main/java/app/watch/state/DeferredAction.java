/*
 * Zero-argument action chosen by kind. Kind 0 forwards to MainActivity.onQuickAction; there the
 * context field is cast to MainActivity and the other fields are cast to app and state types. Any
 * other kind advances an int state through a list, then gives view feedback and plays a sound.
 */
package app.watch.state;

import E.Y0_2;
import E.e0_2;
import E.i0;

import android.content.Context;
import android.view.View;

import app.recorder.SoundFeedback;

import com.qualelin.shannian.wear.FlashMemoWearApp;
import com.qualelin.shannian.wear.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.wear.ui.WearScreenKit;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Context context;
    public final Object second;
    public final Object third;
    public final e0_2 state;

    /**
     * The order of the constructor parameters differs from the field order, and kind comes last.
     */
    public DeferredAction(Object obj, Context context, Object obj2, Object obj3, e0_2 mutableState, int i) {
        this.kind = i;
        this.first = obj;
        this.context = context;
        this.second = obj2;
        this.third = obj3;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivity.onQuickAction((FlashMemoWearApp) this.first, (MainActivity) this.context, (Y0_2) this.second, (e0_2) this.third, this.state);
            default:
                List list = (List) this.first;
                View view = (View) this.second;
                SoundFeedback soundFeedback = (SoundFeedback) this.third;
                i0 intState = (i0) this.state;
                // advance to the next entry, wrapping around
                WearScreenKit.setIntState(intState, (intState.g() + 1) % list.size());
                WearScreenKit.hapticTick(this.context, view);
                soundFeedback.playBezelTick();
                return Unit.INSTANCE;
        }
    }
}
