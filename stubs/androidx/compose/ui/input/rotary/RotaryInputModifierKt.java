// Stand-in for androidx.compose.ui.input.rotary RotaryInputModifierKt: Modifier.onRotaryScrollEvent.
package androidx.compose.ui.input.rotary;

import kotlin.jvm.functions.Function1;

public final class RotaryInputModifierKt {
    private RotaryInputModifierKt() {
    }

    /** onRotaryScrollEvent: (h0.b_2) -> Boolean; true consumes the event. */
    public static Q.l_2 onRotaryScrollEvent(Q.l_2 modifier, Function1 onRotaryScrollEvent) {
        return modifier.then(new RotaryElement(onRotaryScrollEvent));
    }

    /**
     * Holds the handler only. Compose also has onPreRotaryScrollEvent, which has no counterpart
     * here.
     */
    public static final class RotaryElement implements Q.j_2 {
        public final Function1 onEvent;

        public RotaryElement(Function1 onEvent) {
            this.onEvent = onEvent;
        }
    }
}
