/*
 * Builds a singleton that, on first access, obtains an asynchronous Handler for the main looper by
 * calling Handler.createAsync through reflection and wraps it in AsyncLooperHandler. Any failure
 * during that setup is swallowed, so the object still initialises.
 */
package app.watch.looper

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object AsyncHandlers {
    private val sentinel: Int = 0
    @Volatile private var choreographer: Choreographer? = null

    init {
        try {
            val coroutineScope = AsyncLooperHandler(createAsyncHandler(Looper.getMainLooper()))
        } catch (e: Throwable) {
            // 主线程 Handler 不可用时忽略。
        }
    }

    private fun createAsyncHandler(looper: Looper): Handler {
        val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        return method.invoke(null, looper) as Handler
    }
}
