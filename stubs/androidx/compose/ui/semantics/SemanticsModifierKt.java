// Stand-in for androidx.compose.ui.semantics SemanticsModifierKt: Modifier.semantics { ... }.
package androidx.compose.ui.semantics;

import kotlin.jvm.functions.Function1;

/**
 * This takes no mergeDescendants argument, unlike the library's semantics modifier.
 */
public final class SemanticsModifierKt {
    private SemanticsModifierKt() {
    }

    /** properties: (r0.i_2) -> Unit */
    public static Q.l_2 semantics(Q.l_2 modifier, Function1 properties) {
        return modifier.then(new SemanticsElement(properties));
    }

    public static final class SemanticsElement implements Q.j_2 {
        public final Function1 properties;

        public SemanticsElement(Function1 properties) {
            this.properties = properties;
        }
    }
}
