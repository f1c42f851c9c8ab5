/*
 * Steps of hashCode and toString: fold one more value into a 31-based hash, finish a
 * StringBuilder, put a number into a message.
 */
package common;

public final class HashUtil {
    private HashUtil() {
    }

    /** (acc + hash of value) * multiplier. */
    public static int hashLong(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** (acc + hash of value) * multiplier. */
    public static int hashFloat(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    /** (a * m1 + b) * m2 + c. */
    public static int combine(int a, int m1, int b, int m2, int c) {
        return (a * m1 + b) * m2 + c;
    }

    /** Appends the value and the closing character and returns the whole text. */
    public static String appendTail(StringBuilder sb, int value, char tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    /** Appends the value and the closing text and returns the whole text. */
    public static String appendTail(StringBuilder sb, Object value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    /** The number between the prefix and the suffix. */
    public static String concat(String prefix, String suffix, int value) {
        return prefix + value + suffix;
    }
}
