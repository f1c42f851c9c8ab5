// Stand-in for androidx.wear.watchface.complications.datasource.SuspendingComplicationDataSourceService: a data source answering from a suspend function.
package androidx.wear.watchface.complications.datasource

import androidx.wear.watchface.complications.data.ComplicationData
import kotlinx.coroutines.runBlocking

abstract class SuspendingComplicationDataSourceService : ComplicationDataSourceService() {
    abstract suspend fun onComplicationRequest(request: ComplicationRequest): ComplicationData?

    final override fun onComplicationRequest(
        request: ComplicationRequest,
        listener: ComplicationDataSourceService.ComplicationRequestListener
    ) {
        // Blocks the caller until the answer is ready, where the library launches a coroutine
        // instead.
        listener.onComplicationData(runBlocking { onComplicationRequest(request) })
    }
}
