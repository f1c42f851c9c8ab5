// Stands in for kotlin.io's closeFinally: closes a resource at the end of a use block without
// hiding the block's own error.
package util;

import java.io.Closeable;

public final class CloseUtil {
    private CloseUtil() {
    }

    /**
     * Closes the resource. When the block failed (cause not null) an error from close is added to
     * the cause as suppressed; otherwise it is thrown.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
