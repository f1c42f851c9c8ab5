// Stand-in for androidx.compose.runtime.Composer: positional slots (remember, changed), groups, node emission.
package E;

import androidx.compose.runtime.ScopeUpdateScope;

public interface m_2 {
    /** changed(value): compares with the value stored at this position and stores the new one. */
    boolean h(Object value);

    /** changedInstance(value): like h, by identity. */
    boolean f(Object value);

    /** rememberedValue(): the value at this position, or l_2.a when none is stored yet. */
    Object H();

    /** updateRememberedValue(value): stores value at the position H() just read. */
    void Z(Object value);

    m_2 startRestartGroup(int key);

    /** Ends the group; the returned scope takes the restart lambda. */
    ScopeUpdateScope endRestartGroup();

    void startReplaceableGroup(int key);

    void endReplaceableGroup();

    /** This composer never skips: every composable runs whenever its parent runs. */
    boolean getSkipping();

    void skipToGroupEnd();

    /** Starts (or finds at this position) a layout node; its children are the nodes emitted until endNode. */
    androidx.compose.ui.node.LayoutNode startNode(int key);

    void endNode();

    android.content.Context getContext();

    android.view.View getView();

    kotlinx.coroutines.CoroutineScope getEffectScope();
}
