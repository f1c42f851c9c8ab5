/*
 * Turns a stream of drag deltas into single steps. Each call adds the float delta to the shared
 * h0_2 offset, and once its magnitude reaches 48 the offset is set back to zero and one step is
 * taken. Kind 0, from the first constructor, asks the FlashCategory for next(step) and hands the
 * result to a callback. Kind 1 moves an integer index held in an i0 over a list. Every step gives
 * a haptic tick and a bezel sound, and because the offset lives outside the handler, small drags
 * from separate calls can add up to a step.
 */
package app.wear.ui;

import E.h0_2;
import E.i0;
import app.recorder.SoundFeedback;
import com.qualelin.shannian.wear.model.FlashCategory;
import android.content.Context;
import android.view.View;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlashCategoryDragHandler implements Function2 {
    public final int kind;
    public final Context context;
    public final SoundFeedback host;
    public final h0_2 offset;
    public final Object payload;
    public final Object target;
    public final View view;

    public FlashCategoryDragHandler(Context context, View view, SoundFeedback soundFeedback, Function1 flashCallback, FlashCategory flashCategory, h0_2 floatState) {
        kind = 0;
        this.context = context;
        this.view = view;
        host = soundFeedback;
        target = flashCallback;
        payload = flashCategory;
        offset = floatState;
    }

    public FlashCategoryDragHandler(List list, Context context, View view, SoundFeedback soundFeedback, h0_2 floatState, i0 flashStateHolder) {
        kind = 1;
        target = list;
        this.context = context;
        this.view = view;
        host = soundFeedback;
        offset = floatState;
        payload = flashStateHolder;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (kind) {
            case 0:
                Function1 flashCallback = (Function1) target;
                FlashCategory flashCategory = (FlashCategory) payload;
                f0.s_2 layoutScope = (f0.s_2) value1;
                float floatValue = (Float) value2;
                h0_2 state = offset;
                // The delta is added to g() and stored through h, and g() is read again for the
                // check below. If g() returns the running sum, deltas of 20, 20 and 10 reach 50 on
                // the third call and take one step.
                state.h(state.g() + floatValue);
                // Every 48 units of accumulated drag switch one category.
                if (Math.abs(state.g()) >= 48.0f) {
                    // A positive offset steps +1 and a negative one -1. The offset is zeroed right
                    // after, so a single delta of 130 still yields one step, and the leftover is
                    // dropped.
                    int step = state.g() > 0.0f ? 1 : -1;
                    state.h(0.0f);
                    WearScreenKit.hapticTick(context, view);
                    host.playBezelTick();
                    flashCallback.invoke(flashCategory.next(step));
                }
                return Unit.INSTANCE;
            default:
                List list = (List) target;
                i0 flashStateHolder = (i0) payload;
                f0.s_2 dragScope = (f0.s_2) value1;
                float delta = (Float) value2;
                // A list of zero or one entries gives nowhere to move, so the drag is ignored and
                // the offset is left untouched.
                if (list.size() > 1) {
                    h0_2 floatState = offset;
                    floatState.h(floatState.g() + delta);
                    if (Math.abs(floatState.g()) >= 48.0f) {
                        // The sign is the reverse of kind 0: a negative offset steps the index by
                        // +1, and a positive one by -1.
                        int step2 = floatState.g() < 0.0f ? 1 : -1;
                        floatState.h(0.0f);
                        // The stepped index is passed to O1.f_2.m together with 0 and
                        // K2.a_2.n(list). Feedback fires only when the result differs from the
                        // current index, so a step that leaves it unchanged gives no tick and no
                        // sound.
                        int newIndex = O1.f_2.m(flashStateHolder.g() + step2, 0, K2.a_2.n(list));
                        if (newIndex != flashStateHolder.g()) {
                            WearScreenKit.setIntState(flashStateHolder, newIndex);
                            WearScreenKit.hapticTick(context, view);
                            host.playBezelTick();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
