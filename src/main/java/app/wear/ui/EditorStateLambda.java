/*
 * A composable content lambda that calls WearScreenKit.ReminderList again with the values captured
 * at construction: the list, the selection, the enabled flag, three callbacks, the delete action
 * and the modifier. It passes on the composer it receives as its first argument, together with
 * E.d_2.Q(1).
 */
package app.wear.ui;

import app.reminder.SelectionState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorStateLambda implements Function2 {
    public final Function1 onCommit;
    public final Function0 onDelete;
    public final Function1 onEdit;
    public final Function1 onSelect;
    public final List items;
    public final SelectionState selection;
    public final boolean enabled;
    public final Q.l_2 modifier;

    public EditorStateLambda(List list, SelectionState selectionState, boolean z, Function1 flashCallback, Function1 flashCallback2, Function1 flashCallback3, Function0 action, Q.l_2 modifier, int i) {
        items = list;
        selection = selectionState;
        enabled = z;
        // The three Function1 constructor arguments are stored in order as onSelect, onCommit and
        // onEdit, and they reach ReminderList in that same order.
        onSelect = flashCallback;
        onCommit = flashCallback2;
        onEdit = flashCallback3;
        onDelete = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        E.m_2 composer = (E.m_2) value1;
        ((Number) value2).intValue();
        WearScreenKit.ReminderList(items, selection, enabled, onSelect, onCommit, onEdit, onDelete, modifier, composer, E.d_2.Q(1));
        return Unit.INSTANCE;
    }
}
