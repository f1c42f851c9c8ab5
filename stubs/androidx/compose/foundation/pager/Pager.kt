// Stand-in for androidx.compose.foundation.pager PagerKt and PagerStateKt: a horizontal pager that composes its current page and turns it by a horizontal swipe.
@file:JvmName("PagerKt")

package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import kotlin.math.abs

fun rememberPagerState(initialPage: Int, pageCount: () -> Int, composer: E.m_2): y.F_2 {
    var state = composer.H()
    if (state === E.l_2.a) {
        state = y.F_2(initialPage, pageCount)
        composer.Z(state)
    }
    return state as y.F_2
}

private class SwipeDetector(private val state: y.c_2) : suspend (f0.C_2) -> Unit {
    override suspend fun invoke(scope: f0.C_2) {
        while (true) {
            scope.awaitFirstDown(requireUnconsumed = false)
            var dx = 0f
            var dy = 0f
            while (true) {
                val change = scope.awaitPointerEvent().firstOrNull() ?: continue
                dx += W.c_2.d(change.position) - W.c_2.d(change.previousPosition)
                dy += W.c_2.e(change.position) - W.c_2.e(change.previousPosition)
                if (abs(dx) > scope.touchSlop && abs(dx) > abs(dy)) {
                    change.consume()
                }
                if (!change.pressed) {
                    // A swipe over a fifth of the width, more sideways than up or down, turns one page.
                    if (abs(dx) > W.f_2.d(scope.size) / 5f && abs(dx) > abs(dy)) {
                        state.setCurrentPage(state.g() + if (dx < 0) 1 else -1)
                    }
                    break
                }
            }
        }
    }
}

/** pageContent: (y.x_2 PagerScope, Int page, Composer, Int) -> Unit */
fun HorizontalPager(state: y.c_2, modifier: Q.l_2?, pageContent: Function4<Any?, Any?, Any?, Any?, Any?>, composer: E.m_2) {
    val base = modifier ?: Q.l_2.Companion
    val swipe = SuspendingPointerInputFilterKt.pointerInput(base, state, SwipeDetector(state))
    BoxKt.Box(swipe, { c: Any?, _: Any? ->
        val page = state.g()
        (c as E.m_2).startReplaceableGroup(0x5000 + page)
        pageContent.invoke(y.x_2.INSTANCE, page, c, 0)
        c.endReplaceableGroup()
    }, composer)
}
