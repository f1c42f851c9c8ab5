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

public final class CategoryAdvanceAction implements H2.a_2 {
    public final int mode;
    public final Context context;
    public final View view;
    public final SoundFeedback feedback;
    public final H2.c_2 onCategorySelected;
    public final FlashCategory category;

    public CategoryAdvanceAction(Context context, View view, SoundFeedback feedback, H2.c_2 onCategorySelected, FlashCategory category, int mode) {
        this.mode = mode;
        this.context = context;
        this.view = view;
        this.feedback = feedback;
        this.onCategorySelected = onCategorySelected;
        this.category = category;
    }

    @Override
    public final Object a() {
        // Both branches are identical, so every mode value behaves the same.
        switch (this.mode) {
            case 0:
                WearScreenKit.hapticTick(this.context, this.view);
                this.feedback.playBezelTick();
                this.onCategorySelected.f(this.category.next(1));
                return kotlin.Unit.INSTANCE;
            default:
                WearScreenKit.hapticTick(this.context, this.view);
                this.feedback.playBezelTick();
                this.onCategorySelected.f(this.category.next(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
