/*
 * Collects source into target, started according to mode. With mode E_2.a, collection starts at
 * once. With any mode other than E_2.b, changes in target's subscription count are turned into
 * commands, deduplicated, and each command is run by FloatStateUpdater. With E_2.b, U2.B_2.g is
 * applied to the subscription count before collection starts.
 */
package app.flow

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Collects [source] into [target], started the way [mode] prescribes. */
class SubscriptionCountCollector(
    val mode: U2.I_2,
    val source: Flow<Float?>,
    val target: MutableStateFlow<Float?>,
    val value: Float?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when {
            mode === U2.E_2.a -> source.collect(target)
            mode !== U2.E_2.b -> {
                val subscriptionCount = target.subscriptionCount
                val commandSource = U2.G_2(mode, null)
                U2.q_2.a
                val commands = V2.o_2(commandSource, subscriptionCount, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
                // The commands pass through U2.n_2 and U2.B_2.e before they reach the updater.
                val distinctCommands = U2.B_2.e(U2.B_2.e(U2.n_2(commands, U2.H_2(2, null), 1)))
                val updater = FloatStateUpdater(source, target, value)
                U2.B_2.c(V2.o_2(X1.h_2(updater, null), distinctCommands, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND), 0)
                    .collect(V2.y_2.d)
            }
            else -> {
                U2.B_2.g(target.subscriptionCount, U2.t_2(2, null))
                // Collection starts only after the call on the line above returns.
                source.collect(target)
            }
        }
    }
}
