/*
 * Runs dismissal feedback, then the given callback: a haptic tick, a key tock sound, and last
 * onFinished.invoke(). Both mode branches do the same, so every mode value behaves alike.
 */
package app.wear.ui;

import app.recorder.SoundFeedback;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0<Object> {
    public final int mode;
    public final Context context;
    public final View view;
    public final SoundFeedback feedback;
    public final Function0<Object> onFinished;

    public DismissAction(Context context, View view, SoundFeedback feedback, Function0<Object> onFinished, int mode) {
        this.mode = mode;
        this.context = context;
        this.view = view;
        this.feedback = feedback;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                WearScreenKit.hapticTick(this.context, this.view);
                this.feedback.playKeyTock();
                this.onFinished.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                WearScreenKit.hapticTick(this.context, this.view);
                this.feedback.playKeyTock();
                this.onFinished.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
