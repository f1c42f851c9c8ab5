// Stand-in for androidx.compose.ui.focus FocusRequesterModifierKt and foundation's focusable: focus elements of a node.
package androidx.compose.ui.focus;

public final class FocusRequesterModifierKt {
    private FocusRequesterModifierKt() {
    }

    public static Q.l_2 focusRequester(Q.l_2 modifier, V.n_2 requester) {
        return modifier.then(new FocusRequesterElement(requester));
    }

    public static Q.l_2 focusable(Q.l_2 modifier) {
        return modifier.then(new FocusableElement());
    }

    public static final class FocusRequesterElement implements Q.j_2 {
        public final V.n_2 requester;

        public FocusRequesterElement(V.n_2 requester) {
            this.requester = requester;
        }
    }

    /**
     * An empty marker with no focus state, interaction source or semantics, unlike Compose's
     * focusable.
     */
    public static final class FocusableElement implements Q.j_2 {
    }
}
