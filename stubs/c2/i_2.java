// Stands in for kotlin.collections.CollectionsKt.joinToString with its default-argument mask; hands on to it.
package c2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class i_2 {
    private i_2() {
    }

    // mask bits as in joinToString$default: 1 separator, 2 prefix, 4 postfix, 8 limit,
    // 16 truncated, 32 transform; a set bit means the argument takes its default.
    public static String E0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }
}
