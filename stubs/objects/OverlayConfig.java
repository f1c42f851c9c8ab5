// Stands in for kotlin.jvm.internal.Intrinsics.areEqual and a null-safe hashCode, for equals and
// hashCode.
package objects;

import java.util.Objects;

public final class OverlayConfig {
    private OverlayConfig() {
    }

    public static boolean equalsOrBothNull(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** The value's hash, 0 for null. */
    public static int hashOf(Object value) {
        return Objects.hashCode(value);
    }
}
