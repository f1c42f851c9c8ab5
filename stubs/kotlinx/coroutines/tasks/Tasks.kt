// Stands in for kotlinx-coroutines-play-services' kotlinx.coroutines.tasks.await: suspends until a Task completes.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <T> Task<T>.await(): T {
    if (isComplete) return resultOrThrow()
    return suspendCancellableCoroutine { cont ->
        // A direct executor, as the library does: the coroutine resumes on the thread that completed the task.
        addOnCompleteListener({ it.run() }) { task ->
            val error = task.exception
            when {
                error == null -> cont.resume(task.result)
                task.isCanceled -> cont.cancel(error)
                else -> cont.resumeWithException(error)
            }
        }
    }
}

private fun <T> Task<T>.resultOrThrow(): T {
    val error = exception ?: return result
    if (isCanceled) throw CancellationException("Task $this was cancelled normally.")
    throw error
}
