/*
 * Application subclass that builds the wear app's shared components once in onCreate and exposes
 * them through getters. Order matters: settings, then the sound engine with a background warm-up,
 * then the reminder cache. Next comes the pending sync queue, with its SYNCING entries reset. Last
 * are the sync manager and the recording controller, which share that queue, and then sync starts.
 * Static entry points let callbacks reach the recorder, the sync manager and the reminder cache's
 * latest timestamp for a given app instance.
 */
package com.qualelin.shannian.wear;

import safeparcel.CoroutineUtilsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.recorder.RecordingController;
import app.recorder.SoundFeedback;
import app.recorder.SoundPreloadTask;

import app.reminder.PendingSyncEntry;
import app.reminder.PendingSyncQueue;
import app.reminder.ReminderQueue;
import app.reminder.SyncState;
import app.reminder.WatchSettingsStore;

import app.watch.state.WearAppHolder;
import app.watch.state.WearProviderSource;

import app.wear.sync.WearSyncManager;

import android.app.Application;

import com.qualelin.shannian.wear.complication.ComplicationUpdateHelperKt;
import com.qualelin.shannian.wear.model.RecordingSyncState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** {@link Application} entry point of the wear app. Creates and holds the shared stores,
 * the Data Layer bridge, the sound engine and the recorder; the getters throw if a
 * component is read before {@link #onCreate()} has set it. */
public final class FlashMemoWearApp extends Application {

    private PendingSyncQueue pendingSyncStore;

    private RecordingController audioRecorder;

    public static final WearAppHolder Companion = new WearAppHolder();

    /**
     * Both are set to this at the start of onCreate and never cleared here. Volatile makes the
     * assignment visible to other threads.
     */
    public static volatile FlashMemoWearApp instance;
    public static volatile FlashMemoWearApp instanceOrNull;

    private WearSyncManager dataLayerBridge;

    private WatchSettingsStore chassisPrefsStore;

    private ReminderQueue reminderCacheStore;

    private SoundFeedback braunAcoustics;

    public static final int $stable = 8;

    // Entry points for the callbacks handed out in onCreate
    public static Unit runRecorderCallback(FlashMemoWearApp app) {
        // Public wrappers so code outside the class can run the private callback bodies below for
        // a given app.
        return onCreateRecorderCallback(app);
    }

    public static Unit runSyncCallback(FlashMemoWearApp app) {
        return onCreateSyncCallback(app);
    }

    public static Long readReminderClock(FlashMemoWearApp app) {
        return onCreateReminderClock(app);
    }

    private static final Long onCreateReminderClock(FlashMemoWearApp app) {
        // Throws if the reminder cache has not been created yet.
        return app.getReminderCacheStore().nextRetryAt();
    }

    private static final Unit onCreateRecorderCallback(FlashMemoWearApp app) {
        // The recorder may not be created yet when the bridge calls back
        if (app.audioRecorder != null) {
            // The null test above reads the field, not the getter, because the getter throws while
            // the field is null.
            app.getAudioRecorder().markSynced();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreateSyncCallback(FlashMemoWearApp app) {
        // Order: refresh the tile, ask all complications to refresh using the manager's
        // app, then start sync with a false flag.
        WearSyncManager dataLayerBridge = app.getDataLayerBridge();
        dataLayerBridge.requestTileUpdate();
        ComplicationUpdateHelperKt.requestAllComplicationUpdates(dataLayerBridge.getApp());
        app.getDataLayerBridge().startSyncWithFlag(false);
        return Unit.INSTANCE;
    }

    // Singleton init
    @Override
    public void onCreate() {
        super.onCreate();
        // Published before any component is built, so code run from the constructors below can
        // already read them.
        instance = this;
        instanceOrNull = this;

        chassisPrefsStore = new WatchSettingsStore(this);

        // Warm up the sound engine once, on a daemon thread.
        SoundFeedback s = new SoundFeedback(this);
        // The warm-up thread starts only if this call flips muted from false to true, so a flag
        // that is already set skips it.
        if (s.muted.compareAndSet(false, true)) {
            Thread t = new Thread(new SoundPreloadTask(s, 0), "BraunAcousticsWarmup");
            // A daemon thread does not keep the process alive while the warm-up runs.
            t.setDaemon(true);
            t.start();
        }
        braunAcoustics = s;

        // Reminder cache stored under the app's files directory.
        File filesDir = getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
        reminderCacheStore = new ReminderQueue(filesDir);

        // Pending sync store stored under the app's files directory.
        File filesDir2 = getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir2, "getFilesDir(...)");
        PendingSyncQueue pendingSyncQueue = new PendingSyncQueue(filesDir2);
        WearProviderSource cacheSource = new WearProviderSource(this, 0);
        // The clock source is installed under the queue's lock, the same lock the reset below
        // holds.
        synchronized (pendingSyncQueue.lock) {
            pendingSyncQueue.retryHintProvider = cacheSource;
        }
        // Reset stale SYNCING entries
        synchronized (pendingSyncQueue.lock) {
            int reset = 0;
            int size = pendingSyncQueue.entries.size();
            // Each SYNCING entry is replaced by a copy in PENDING state with recording state
            // SAVED_PENDING_SYNC; e.g. states [SYNCING, PENDING, SYNCING] give two replacements
            // and reset = 2.
            for (int i = 0; i < size; i++) {
                if (((PendingSyncEntry) pendingSyncQueue.entries.get(i)).state == SyncState.SYNCING) {
                    ArrayList entries = pendingSyncQueue.entries;
                    entries.set(i, PendingSyncEntry.copy((PendingSyncEntry) entries.get(i), SyncState.PENDING, RecordingSyncState.SAVED_PENDING_SYNC, 0, 0L, null, 83));
                    reset++;
                }
            }
            // When no entry was reset, the state holder is not updated and nothing is persisted.
            if (reset > 0) {
                MutableStateFlow stateHolder = pendingSyncQueue.queueStore;
                // A copy of the list is published, so later changes to entries do not alter it.
                List<PendingSyncEntry> list = CollectionsKt.toList(pendingSyncQueue.entries);
                stateHolder.getClass();
                stateHolder.setValue(list);
                try {
                    // A persist failure is reported and swallowed, so startup continues with the
                    // reset entries held only in memory.
                    pendingSyncQueue.persist();
                } catch (Throwable e) {
                    CoroutineUtilsKt.reportError(e);
                }
            }
        }
        // Assigned only after the reset, so getPendingSyncStore throws until this point, and the
        // sync manager and recorder are built afterwards.
        pendingSyncStore = pendingSyncQueue;

        // Pass shared reminder cache to WearSyncManager.
        dataLayerBridge = new WearSyncManager(
                this,
                getPendingSyncStore(),
                getReminderCacheStore(),
                new WearProviderSource(this, 1));

        // Init recording controller.
        audioRecorder = new RecordingController(
                this,
                getPendingSyncStore(),
                getBraunAcoustics(),
                new WearProviderSource(this, 2));

        // Sync starts only after the recorder exists, with startSyncWithFlag(false) first and
        // startSync() second.
        getDataLayerBridge().startSyncWithFlag(false);
        getDataLayerBridge().startSync();

    }

    public final RecordingController getAudioRecorder() {
        RecordingController s = audioRecorder;
        if (s != null) return s;
        Intrinsics.throwUninitializedPropertyAccessException("audioRecorder");
        // Never reached, because the call above always throws; the same holds in each getter
        // below.
        return null;
    }

    public final SoundFeedback getBraunAcoustics() {
        SoundFeedback engine = braunAcoustics;
        if (engine != null) return engine;
        Intrinsics.throwUninitializedPropertyAccessException("braunAcoustics");
        return null;
    }

    public final WatchSettingsStore getChassisPrefsStore() {
        WatchSettingsStore store = chassisPrefsStore;
        if (store != null) return store;
        Intrinsics.throwUninitializedPropertyAccessException("chassisPrefsStore");
        return null;
    }

    public final WearSyncManager getDataLayerBridge() {
        WearSyncManager mgr = dataLayerBridge;
        if (mgr != null) return mgr;
        Intrinsics.throwUninitializedPropertyAccessException("dataLayerBridge");
        return null;
    }
    public final PendingSyncQueue getPendingSyncStore() {
        PendingSyncQueue store = pendingSyncStore;
        if (store != null) return store;
        Intrinsics.throwUninitializedPropertyAccessException("pendingSyncStore");
        return null;
    }

    public final ReminderQueue getReminderCacheStore() {
        ReminderQueue store = reminderCacheStore;
        if (store != null) return store;
        Intrinsics.throwUninitializedPropertyAccessException("reminderCacheStore");
        return null;
    }

}
