/*
 * String concatenation helpers; a null piece is written as "null".
 */
package format;

public final class StringFormat {
    private StringFormat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The number between the prefix and the suffix, e.g. (3, "a=", "!") gives "a=3!". */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
