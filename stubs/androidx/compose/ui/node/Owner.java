// Stand-in for androidx.compose.ui.node.Owner: what layout nodes need from the view that hosts them.
package androidx.compose.ui.node;

public interface Owner {
    float getDensity();

    float getFontScale();

    float getTouchSlop();

    kotlinx.coroutines.CoroutineScope getPointerScope();

    void requestFocus(LayoutNode node);

    LayoutNode getFocusedNode();

    void onDetach(LayoutNode node);

    void invalidate();
}
