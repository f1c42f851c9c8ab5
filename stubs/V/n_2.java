// Stand-in for androidx.compose.ui.focus.FocusRequester (a = requestFocus(direction)).
package V;

import androidx.compose.ui.node.LayoutNode;

public final class n_2 {
    /** The node whose modifier holds this requester, set when the modifier is applied. */
    public LayoutNode node;

    public final boolean a(int focusDirection) {
        LayoutNode target = node;
        if (target == null || !target.isAttached()) {
            throw new IllegalStateException("FocusRequester is not initialized.");
        }
        target.owner().requestFocus(target);
        return true;
    }
}
