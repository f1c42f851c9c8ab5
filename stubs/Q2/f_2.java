// Stands in for kotlin.text.StringsKt.trim(CharSequence); hands on to it.
package Q2;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    public static CharSequence j0(String text) {
        return StringsKt.trim(text);
    }
}
