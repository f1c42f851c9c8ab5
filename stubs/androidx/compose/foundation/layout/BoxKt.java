// Stand-in for androidx.compose.foundation.layout BoxKt, ColumnKt and RowKt: a node whose children are stacked, in a column or in a row, centred.
package androidx.compose.foundation.layout;

import androidx.compose.ui.node.LayoutNode;

import kotlin.jvm.functions.Function2;

public final class BoxKt {
    private BoxKt() {
    }

    /** content: (Composer, Int) -> Unit, or null. */
    public static void Box(Q.l_2 modifier, Function2 content, E.m_2 composer) {
        layout(LayoutNode.BOX, 0f, modifier, content, composer, 0x426F);
    }

    public static void Column(Q.l_2 modifier, float spacingDp, Function2 content, E.m_2 composer) {
        layout(LayoutNode.COLUMN, spacingDp, modifier, content, composer, 0x436F);
    }

    public static void Row(Q.l_2 modifier, float spacingDp, Function2 content, E.m_2 composer) {
        layout(LayoutNode.ROW, spacingDp, modifier, content, composer, 0x526F);
    }

    static void layout(int policy, float spacingDp, Q.l_2 modifier, Function2 content, E.m_2 composer, int key) {
        LayoutNode node = composer.startNode(key);
        node.policy = policy;
        node.spacingDp = spacingDp;
        node.setModifier(modifier == null ? Q.l_2.Companion : modifier);
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.endNode();
    }
}
