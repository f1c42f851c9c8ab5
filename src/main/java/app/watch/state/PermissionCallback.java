/*
 * Two-argument composable callback that forwards the stored value, state and modifier, with the
 * incoming composer, to WearScreenKit.CategoryCaption.
 */
package app.watch.state;

import E.m_2;

import Q.l_2;

import app.wear.ui.WearScreenKit;

import com.qualelin.shannian.wear.model.FlashCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PermissionCallback implements Function2 {
    public final int value;
    public final FlashCategory state;
    public final l_2 modifier;

    public PermissionCallback(int i, FlashCategory state, l_2 modifier, int i2) {
        this.value = i;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        // The changed flags passed on are always E.d_2.Q(1), whatever Integer arrives as the
        // second argument.
        int changed = E.d_2.Q(1);
        WearScreenKit.CategoryCaption(this.value, this.state, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
