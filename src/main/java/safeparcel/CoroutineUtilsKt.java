/*
 * Turns a caught error into a failed kotlin.Result value, for work whose failure is only dropped.
 */
package safeparcel;

import kotlin.ResultKt;

public final class CoroutineUtilsKt {
    private CoroutineUtilsKt() {
    }

    /** The boxed failure of a kotlin.Result holding the error. */
    public static Object wrapFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    public static Object reportError(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
