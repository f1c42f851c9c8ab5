/*
 * Suspends the caller through F_2.b with the given pageState, the value 1 and the raw
 * continuation.
 */
package app.watch.state

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import y.F_2

suspend fun PageStateSetter(pageState: F_2) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        F_2.b(pageState, 1, continuation)
    }
}
