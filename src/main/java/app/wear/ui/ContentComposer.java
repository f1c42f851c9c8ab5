/*
 * Adapts a two-argument callback to a call of ReminderUtilsKt.Content. invoke casts the first argument
 * to Composer, unboxes and discards the second, and forwards the four captured values together
 * with E.d_2.Q(1). The flags constructor argument is not stored.
 */
package app.wear.ui;

import E.m_2;
import Q.l_2;
import app.recorder.VuMeterReading;
import app.reminder.SelectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposer implements Function2<Object, Object, Object> {
    public final VuMeterReading shadowConfig;
    public final SelectionState layout;
    public final boolean enabled;
    public final l_2 scrollState;

    public ContentComposer(boolean enabled, VuMeterReading shadowConfig, SelectionState layout, l_2 scrollState, int flags) {
        this.enabled = enabled;
        this.shadowConfig = shadowConfig;
        this.layout = layout;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        ReminderUtilsKt.Content(this.enabled, this.shadowConfig, this.layout, this.scrollState, composer, E.d_2.Q(1));
        return Unit.INSTANCE;
    }
}
