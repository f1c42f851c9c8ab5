/*
 * Reads the activity's initial page value and, only when pageState.g() differs from it, suspends
 * through F_2.b with that value and the raw continuation.
 */
package app.watch.state

import com.qualelin.shannian.wear.MainActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import y.F_2
import y.c_2

suspend fun PageStateWaiter(activity: MainActivity, pageState: c_2) {
    val initialPage = activity.initialPageState.value
    if (pageState.g() != initialPage) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            F_2.b(pageState, initialPage, continuation)
        }
    }
}
