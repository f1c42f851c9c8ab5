// Stand-in for androidx.compose.ui.input.pointer SuspendingPointerInputFilterKt: Modifier.pointerInput(keys, block).
package androidx.compose.ui.input.pointer;

public final class SuspendingPointerInputFilterKt {
    private SuspendingPointerInputFilterKt() {
    }

    /** block is a suspend (f0.C_2) -> Unit; it keeps running across recompositions while the keys stay equal. */
    public static Q.l_2 pointerInput(Q.l_2 modifier, Object key1, Object block) {
        return modifier.then(new PointerInputElement(new Object[] {key1}, block));
    }

    public static Q.l_2 pointerInput(Q.l_2 modifier, Object key1, Object key2, Object block) {
        return modifier.then(new PointerInputElement(new Object[] {key1, key2}, block));
    }

    public static final class PointerInputElement implements Q.j_2 {
        public final Object[] keys;
        public final Object block;

        public PointerInputElement(Object[] keys, Object block) {
            this.keys = keys;
            this.block = block;
        }
    }
}
