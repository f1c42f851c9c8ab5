// Stand-in for androidx.compose.runtime collectAsState: a StateFlow read as composition state, kept current while composed.
@file:JvmName("SnapshotFlowKt")

package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

private class Collect<T>(private val flow: StateFlow<T>, private val state: E.e0_2<T>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { state.value = it }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> collectAsState(flow: StateFlow<T>, composer: E.m_2): E.Y0_2<T> {
    composer.startReplaceableGroup(0x4341)
    var state = composer.H()
    if (state === E.l_2.a) {
        state = SnapshotStateKt.mutableStateOf(flow.value)
        composer.Z(state)
    }
    val mutable = state as E.e0_2<T>
    // Keyed on the flow alone; Compose's collectAsState also restarts collecting when its
    // coroutine context argument changes.
    LaunchedEffect(flow, Collect(flow, mutable), composer)
    composer.endReplaceableGroup()
    return mutable
}
