/*
 * Runs the manager's pending sync, passing the force flag fixed when this block was built.
 */
package app.wear.sync

import kotlinx.coroutines.CoroutineScope

/** Runs [WearSyncManager.syncPending] with [force]. */
class ConditionalSyncRunner(val repository: WearSyncManager, val force: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { repository.syncPending(force) }
}
