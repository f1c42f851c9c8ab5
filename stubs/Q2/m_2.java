// Stands in for kotlin.text.StringsKt (U endsWith with ignoreCase, W substringBefore); hands on to it.
package Q2;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    public static boolean U(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    // The text before the first delimiter, or the whole text when there is none.
    public static String W(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
