/*
 * Retry run of the watch-to-phone sync, enqueued by WearSyncManager.scheduleSyncRetry at the
 * earliest retry time: it runs one sync of the due entries.
 */
package com.qualelin.shannian.wear.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.qualelin.shannian.wear.FlashMemoWearApp

class WearSyncWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): ListenableWorker.Result {
        val app = FlashMemoWearApp.instanceOrNull ?: return ListenableWorker.Result.retry()
        app.dataLayerBridge.syncPending(false)
        return ListenableWorker.Result.success()
    }
}
