// Stands in for kotlin.text.StringsKt (v isBlank, B startsWith with ignoreCase); hands on to it.
package x2;

import kotlin.text.StringsKt;

public final class o_2 {
    private o_2() {
    }

    public static boolean B(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean v(String text) {
        return StringsKt.isBlank(text);
    }
}
