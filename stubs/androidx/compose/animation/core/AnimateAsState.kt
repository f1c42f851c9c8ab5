// Stand-in for androidx.compose.animation.core AnimateAsStateKt: animateFloatAsState as a remembered float state stepped towards its target each frame.
@file:JvmName("AnimateAsStateKt")

package androidx.compose.animation.core

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SnapshotStateKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private const val FRAME_MS = 16L

private class Animate(
    private val state: E.h0_2,
    private val target: Float,
    private val durationMillis: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val start = state.g()
        if (start == target) {
            return
        }
        val frames = (durationMillis / FRAME_MS).coerceAtLeast(1)
        for (frame in 1..frames) {
            delay(FRAME_MS)
            val t = frame.toFloat() / frames
            // FastOutSlowIn-like easing: cubic ease in-out.
            val eased = if (t < 0.5f) 4f * t * t * t else 1f - Math.pow((-2.0 * t + 2.0), 3.0).toFloat() / 2f
            state.h(start + (target - start) * eased)
        }
        state.h(target)
    }
}

/** The returned state follows targetValue over durationMillis, frame by frame on the main thread. */
fun animateFloatAsState(targetValue: Float, durationMillis: Int, composer: E.m_2): E.Y0_2<Float> {
    composer.startReplaceableGroup(0x4146)
    var state = composer.H()
    if (state === E.l_2.a) {
        state = SnapshotStateKt.mutableFloatStateOf(targetValue)
        composer.Z(state)
    }
    val floatState = state as E.h0_2
    LaunchedEffect(targetValue, Animate(floatState, targetValue, durationMillis), composer)
    composer.endReplaceableGroup()
    return floatState
}
