// Stands in for AndroidX WorkManager's androidx.work.CoroutineWorker: a worker whose work is a suspend function.
package androidx.work

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {

    abstract suspend fun doWork(): Result

    /**
     * Returns a plain Future, where the library's startWork returns a ListenableFuture.
     */
    final override fun startWork(): Future<Result> {
        val future = CompletableFuture<Result>()
        CoroutineScope(Dispatchers.Default).launch {
            try {
                future.complete(doWork())
            } catch (error: Throwable) {
                future.completeExceptionally(error)
            }
        }
        return future
    }
}
