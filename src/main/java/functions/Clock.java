/*
 * A source of the current time as a number, usable wherever Kotlin takes a () -> Long.
 */
package functions;

import kotlin.jvm.functions.Function0;

public interface Clock extends Function0<Object> {
    default Object now() {
        return invoke();
    }
}
