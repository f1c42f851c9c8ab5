// Stand-in for androidx.compose.runtime EffectsKt: LaunchedEffect, DisposableEffect, rememberCoroutineScope, each remembered at its position.
@file:JvmName("EffectsKt")

package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

private class LaunchedEffectImpl(private val scope: CoroutineScope, private val block: Any) : RememberObserver {
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        job?.cancel()
        job = scope.launch { (block as suspend CoroutineScope.() -> Unit).invoke(this) }
    }

    /**
     * Compose's LaunchedEffect also cancels its job in onAbandoned, when a remembered value is
     * dropped before onRemembered runs; this stub cancels only in onForgotten.
     */
    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}

private class DisposableEffectImpl(private val effect: Any) : RememberObserver {
    private var result: E.K_2? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        result = (effect as (E.L_2) -> E.K_2).invoke(E.L_2())
    }

    override fun onForgotten() {
        result?.a()
        result = null
    }
}

private class CompositionScopeHolder(parent: CoroutineScope) : RememberObserver {
    val scope = W2.c_2(parent.coroutineContext + Job(parent.coroutineContext[Job]))

    override fun onRemembered() {
    }

    override fun onForgotten() {
        scope.cancel()
    }
}

/** block: suspend CoroutineScope.() -> Unit; restarted when key1 changes, cancelled when it leaves the composition. */
fun LaunchedEffect(key1: Any?, block: Any, composer: E.m_2) {
    composer.startReplaceableGroup(0x4C45)
    val changed = composer.h(key1)
    if (composer.H() === E.l_2.a || changed) {
        composer.Z(LaunchedEffectImpl(composer.effectScope, block))
    }
    composer.endReplaceableGroup()
}

fun LaunchedEffect(key1: Any?, key2: Any?, block: Any, composer: E.m_2) {
    composer.startReplaceableGroup(0x4C46)
    val changed = composer.h(key1) or composer.h(key2)
    if (composer.H() === E.l_2.a || changed) {
        composer.Z(LaunchedEffectImpl(composer.effectScope, block))
    }
    composer.endReplaceableGroup()
}

/** effect: (E.L_2) -> E.K_2; its result's a() runs when key1 changes or the effect leaves the composition. */
fun DisposableEffect(key1: Any?, effect: Any, composer: E.m_2) {
    composer.startReplaceableGroup(0x4445)
    val changed = composer.h(key1)
    if (composer.H() === E.l_2.a || changed) {
        composer.Z(DisposableEffectImpl(effect))
    }
    composer.endReplaceableGroup()
}

fun rememberCoroutineScope(composer: E.m_2): W2.c_2 {
    composer.startReplaceableGroup(0x5243)
    var holder = composer.H()
    if (holder === E.l_2.a) {
        holder = CompositionScopeHolder(composer.effectScope)
        composer.Z(holder)
    }
    composer.endReplaceableGroup()
    return (holder as CompositionScopeHolder).scope
}
