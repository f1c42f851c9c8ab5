/*
 * Owns a recording session: atomic flags ensure only one take runs at a time, it prepares the
 * target file and foreground service, publishes RecordingUiState through a state holder and
 * launches a RecordingJob that does the capture. The job then calls saveEnvelope to hash the file
 * and enqueue it for sync, and markSynced switches the UI to synced once the queue is empty and
 * nothing is recording. category, standalone and origin are volatile because startRecording writes
 * them while saveEnvelope reads them on the job's thread.
 */
package app.recorder;

import kotlin.jvm.functions.Function0;
import app.reminder.PendingSyncQueue;

import safeparcel.Completion;

import G1.w_2;

import kotlin.text.StringsKt;

import R2.F_2;
import R2.j0_2;

import U2.B_2;
import U2.L_2;
import U2.x_2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.qualelin.shannian.wear.FlashMemoWearApp;
import com.qualelin.shannian.wear.audio.WearRecordingForegroundService;
import com.qualelin.shannian.wear.model.FlashCategory;
import com.qualelin.shannian.wear.model.RecordingSyncState;
import com.qualelin.shannian.wear.model.WatchAudioEnvelope;

import java.io.File;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import x.s_2;

public final class RecordingController {
    
    public final FlashMemoWearApp app;
    public final PendingSyncQueue pendingSyncStore;
    public final SoundFeedback recordingIndicator;
    public final Function0 recordIndex;
    public final W2.c_2 scope;
    /**
     * startRecording sets isRecording through compare-and-set and the job clears it; stopRequested
     * makes the job delete the take instead of saving it.
     */
    public final AtomicBoolean isRecording;
    public final AtomicBoolean stopRequested;
    public volatile FlashCategory category;
    public volatile boolean standalone;
    public volatile String origin;
    public final L_2 state;
    public final x_2 stateView;
    
    public RecordingController(FlashMemoWearApp ctx, PendingSyncQueue pendingSyncStore,
                               SoundFeedback indicator, Function0 recordIndex) {
        this.app = ctx;
        this.pendingSyncStore = pendingSyncStore;
        this.recordingIndicator = indicator;
        this.recordIndex = recordIndex;
        j0_2 supervisorJob = R2.x_2.c();
        Y2.e_2 defaultScheduler = F_2.a;
        scope = R2.x_2.a(s_2.k(supervisorJob, Y2.d_2.f));
        isRecording = new AtomicBoolean(false);
        stopRequested = new AtomicBoolean(false);
        category = FlashCategory.MEMO;
        origin = "watch_app";
        state = B_2.a(new RecordingUiState(null, null, null, 63));
        stateView = new x_2(state);
    }
    
    // Finalizes the WAV file and queues it for sync; the file counts as stored locally either way.
    public static final void saveEnvelope(RecordingController this$0, String sessionId, long duration,
                                          int durationSec, long actualDataSize,
                                          File f, Completion endRecording) {
        try {
            // The size passed in is the PCM byte count the job tracked; the SHA-256 and length are
            // taken after this rewrite, so they match the final file.
            WavFileUtil.writeWavHeader(f, actualDataSize);
            String sha = WavFileUtil.sha256Hex(f);
            WatchAudioEnvelope envelope =
                    new WatchAudioEnvelope(1, sessionId, duration, durationSec,
                            this$0.category, this$0.standalone,
                            "wav_pcm16_16k_mono", sha, f.length(),
                            "galaxy_watch_" + StringsKt.substringBefore(Build.MODEL, " ", Build.MODEL).toLowerCase(Locale.ROOT),
                            this$0.origin);
            this$0.pendingSyncStore.enqueue(envelope, f);
            endRecording.onComplete();
            L_2 stateHolder = this$0.state;
            RecordingUiState savedState =
                    new RecordingUiState(RecordingSyncState.SAVED_PENDING_SYNC, "已存本机 · 待同步",
                            null, 44);
            stateHolder.f(null, savedState);
            this$0.recordIndex.invoke();
        } catch (Throwable ffe5) {
            endRecording.onComplete();
            L_2 stateHolder = this$0.state;
            RecordingUiState savedState =
                    new RecordingUiState(RecordingSyncState.SAVED_PENDING_SYNC, null,
                            "已存本机，索引异常待恢复", 28);
            stateHolder.f(null, savedState);
            try {
                this$0.recordIndex.invoke();
            } catch (Throwable t) {
                w_2.v(t);
            }
        }
    }
    
    
    public final void markSynced() {
        L_2 stateHolder = this.state;
        RecordingUiState uiState = (RecordingUiState) stateHolder.getValue();
        // Synced is shown only when no session is running and the queue is empty, so a take still
        // waiting keeps the pending state.
        if (!uiState.isRecording && this.pendingSyncStore.size() == 0) {
            RecordingUiState syncedState =
                    RecordingUiState.copy$default(uiState,
                            RecordingSyncState.ACKED_SYNCED, 0L, null, "已同步", 13);
            stateHolder.f(null, syncedState);
        }
    }
    
    
    public final void startRecording(FlashCategory category, boolean standalone, String origin) {
        // The compare-and-set makes a repeated or concurrent call during a running session return
        // without effect. Stop and cancel clear the flag before the job has picked the outcome, so
        // a state that still shows the take makes the call return too: the job publishes the end
        // of the take only after it has read stopRequested.
        if (((RecordingUiState) this.state.getValue()).isRecording
                || !this.isRecording.compareAndSet(false, true)) {
            return;
        }
        this.stopRequested.set(false);
        this.category = category;
        this.standalone = standalone;
        this.origin = origin;
        String uuid = UUID.randomUUID().toString();
        // The lowercased random UUID names both the session and the file, as watch_<uuid>.wav
        // inside the queue's watchDir.
        String sessionId = uuid.toLowerCase(Locale.ROOT);
        long duration = System.currentTimeMillis();
        File dir = this.pendingSyncStore.watchDir;
        dir.mkdirs();
        File tmp = new File(dir, "watch_" + sessionId + ".wav");
        PendingSyncQueue pendingSyncQueue = this.pendingSyncStore;
        synchronized (pendingSyncQueue.lock) {
            // The path is registered as ignored under the queue lock before capture begins;
            // RecordingJob removes it once the file is closed.
            pendingSyncQueue.ignoredPaths.add(PendingSyncQueue.canonicalOrAbsolutePath(tmp));
        }
        SoundFeedback recordingError = this.recordingIndicator;
        if (recordingError != null) {
            ((AtomicBoolean) recordingError.throttle.suppressed).set(true);
        }
        Context context = this.app;
        Intent recordingIntent = new Intent(context, WearRecordingForegroundService.class);
        recordingIntent.setAction(WearRecordingForegroundService.ACTION_START);
        try {
            // A failure to start the foreground service is only logged, and the recording goes
            // ahead anyway.
            context.startForegroundService(recordingIntent);
        } catch (Throwable throwable82) {
            w_2.v(throwable82);
        }
        L_2 stateHolder = this.state;
        RecordingUiState recordingState =
                new RecordingUiState(true, RecordingSyncState.RECORDING, 0L, new VuMeterReading(), null, null);
        stateHolder.f(null, recordingState);
        // The job is built with a null completion and passed to R2.x_2.q with the controller's
        // scope; it reads category, standalone and origin later, through saveEnvelope.
        R2.x_2.q(this.scope, null, null,
                new RecordingJob(this, tmp, sessionId, duration, null), 3);
    }

    // Record key during a take: the job leaves its loop and saves what it captured.
    public final void stopRecording() {
        this.isRecording.set(false);
    }

    // Cancel key during a take: the job leaves its loop and deletes the file. The request is set
    // before the flag is cleared, so the job reads it when it picks the outcome.
    public final void cancelRecording() {
        if (this.isRecording.get()) {
            this.stopRequested.set(true);
            this.isRecording.set(false);
        }
    }
}
