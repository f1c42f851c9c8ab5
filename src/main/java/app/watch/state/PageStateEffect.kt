/*
 * Pager moves run as effects: with an activity, the pager follows the page its launch asked for
 * (PageStateWaiter); without one, it turns to the other page, to the reminders (PageStateSetter)
 * from the recorder and back to the recorder from the reminders.
 */
package app.watch.state

import com.qualelin.shannian.wear.MainActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import y.F_2

class PageStateEffect(
    private val activity: MainActivity?,
    private val pageState: F_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when {
            activity != null -> PageStateWaiter(activity, pageState)
            pageState.g() == 0 -> PageStateSetter(pageState)
            else -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                F_2.b(pageState, 0, continuation)
            }
        }
    }
}
