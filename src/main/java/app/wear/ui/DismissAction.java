/*
 * Runs dismissal feedback, then the given callback: a haptic tick, a key tock sound, and last
 * onFinished.a(). Both mode branches do the same, so every mode value behaves alike.
 */
package app.wear.ui;

import app.recorder.SoundFeedback;

import android.content.Context;
import android.view.View;

public final class DismissAction implements H2.a_2 {
    public final int mode;
    public final Context context;
    public final View view;
    public final SoundFeedback feedback;
    public final H2.a_2 onFinished;

    public DismissAction(Context context, View view, SoundFeedback feedback, H2.a_2 onFinished, int mode) {
        this.mode = mode;
        this.context = context;
        this.view = view;
        this.feedback = feedback;
        this.onFinished = onFinished;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                WearScreenKit.hapticTick(this.context, this.view);
                this.feedback.playKeyTock();
                this.onFinished.a();
                return kotlin.Unit.INSTANCE;
            default:
                WearScreenKit.hapticTick(this.context, this.view);
                this.feedback.playKeyTock();
                this.onFinished.a();
                return kotlin.Unit.INSTANCE;
        }
    }
}
