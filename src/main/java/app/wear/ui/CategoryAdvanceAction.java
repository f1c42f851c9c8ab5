/*
 * Steps a FlashCategory forward by one when run. It gives a haptic tick through
 * WearScreenKit.hapticTick and plays a bezel tick, then hands category.next(1) to
 * onCategorySelected, so the feedback always comes before the callback.
 */
package app.wear.ui;

import app.recorder.SoundFeedback;

import android.content.Context;
import android.view.View;

import com.qualelin.shannian.wear.model.FlashCategory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryAdvanceAction implements Function0<Object> {
    public final int mode;
    public final Context context;
    public final View view;
    public final SoundFeedback feedback;
    public final Function1<Object, Object> onCategorySelected;
    public final FlashCategory category;

    public CategoryAdvanceAction(Context context, View view, SoundFeedback feedback, Function1<Object, Object> onCategorySelected, FlashCategory category, int mode) {
        this.mode = mode;
        this.context = context;
        this.view = view;
        this.feedback = feedback;
        this.onCategorySelected = onCategorySelected;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so every mode value behaves the same.
        switch (this.mode) {
            case 0:
                WearScreenKit.hapticTick(this.context, this.view);
                this.feedback.playBezelTick();
                this.onCategorySelected.invoke(this.category.next(1));
                return kotlin.Unit.INSTANCE;
            default:
                WearScreenKit.hapticTick(this.context, this.view);
                this.feedback.playBezelTick();
                this.onCategorySelected.invoke(this.category.next(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
