/*
 * Turns a stream of drag events into discrete steps. Each event's a value is added to the stored
 * offset, which is reset first if more than 450 ms passed since the previous event. Once the
 * offset's magnitude reaches 34 it is zeroed and one step fires. Mode 0 steps a FlashCategory with
 * next(±1) and hands the result to a callback, while mode 1 moves the index held in selection
 * within the list's bounds. timer and offset carry state between calls.
 */
package app.wear.ui;

import E.h0_2;
import E.i0;
import E.j0_2;
import h0.b_2;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.qualelin.shannian.wear.model.FlashCategory;

import app.recorder.SoundFeedback;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CategorySwipeHandler implements Function1<Object, Object> {
    /**
     * Set to 0 by the category constructor and 1 by the list constructor; invoke casts source and
     * selection according to it, so mode and constructor must stay paired.
     */
    public final int mode;
    public final Object source;
    public final Context context;
    public final View view;
    public final SoundFeedback listener;
    public final Object selection;
    public final j0_2 timer;
    public final h0_2 offset;

    public CategorySwipeHandler(List list, Context context, View view, SoundFeedback listener, j0_2 timer, h0_2 state, i0 selection) {
        this.mode = 1;
        this.source = list;
        this.context = context;
        this.view = view;
        this.listener = listener;
        this.timer = timer;
        this.offset = state;
        this.selection = selection;
    }

    public CategorySwipeHandler(Context context, View view, SoundFeedback listener, Function1<Object, Object> callback, FlashCategory flashCategory, j0_2 timer, h0_2 state) {
        this.mode = 0;
        this.context = context;
        this.view = view;
        this.listener = listener;
        this.source = callback;
        this.selection = flashCategory;
        this.timer = timer;
        this.offset = state;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean forward = true;
        int direction = -1;
        switch (this.mode) {
            case 0:
                b_2 drag = (b_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drag, "event");
                long now = SystemClock.uptimeMillis();
                // Example: a previous event at 1000 ms and this one at 1500 gives 500, above 450,
                // so the offset restarts from zero before this delta is added.
                long dragDelay = now - this.timer.g();
                // Accumulated scroll is discarded after a pause.
                if (dragDelay > 450) {
                    this.offset.h(0.0f);
                }
                this.timer.h(now);
                this.offset.h(this.offset.g() + drag.a);
                // Example: offset 20 plus a delta of 20 gives 40, at least 34, so a step fires; a
                // positive offset sets direction to 1, otherwise it stays −1. Zeroing the offset
                // means one event moves at most one step however large its delta.
                if (Math.abs(this.offset.g()) >= 34.0f) {
                    if (this.offset.g() > 0.0f) {
                        direction = 1;
                    }
                    this.offset.h(0.0f);
                    WearScreenKit.hapticTick(this.context, this.view);
                    this.listener.playBezelTick();
                    ((Function1) this.source).invoke(((FlashCategory) this.selection).next(direction));
                }
                return Boolean.TRUE;
            default:
                b_2 drag2 = (b_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drag2, "event");
                // A list with zero or one entry ignores every event but still returns TRUE.
                if (((List) this.source).size() > 1) {
                    long now2 = SystemClock.uptimeMillis();
                    long dragDelay2 = now2 - this.timer.g();
                    if (dragDelay2 > 450) {
                        this.offset.h(0.0f);
                    }
                    this.timer.h(now2);
                    this.offset.h(this.offset.g() + drag2.a);
                    if (Math.abs(this.offset.g()) >= 34.0f) {
                        if (this.offset.g() <= 0.0f) {
                            forward = false;
                        }
                        int index = forward ? 1 : -1;
                        this.offset.h(0.0f);
                        int newIndex = O1.f_2.m(((i0) this.selection).g() + index, 0, K2.a_2.n((List) this.source));
                        // The state write, haptic tick and sound happen only when the bounded
                        // index differs from the current one.
                        if (newIndex != ((i0) this.selection).g()) {
                            WearScreenKit.setIntState((i0) this.selection, newIndex);
                            WearScreenKit.hapticTick(this.context, this.view);
                            this.listener.playBezelTick();
                        }
                    }
                }
                return Boolean.TRUE;
        }
    }
}
