/*
 * Records 16 kHz mono PCM16 audio into a WAV file in one coroutine body, then decides whether to
 * save, discard or cancel the take. invokeSuspend opens an AudioRecord, truncates the output file
 * and writes a zero-length header. It loops over 512-sample reads while the scope is active and
 * the controller's isRecording flag is set, batching bytes and rewriting the header often so the
 * file stays playable if the process dies. Afterwards it releases the recorder, finalizes the
 * file, clears the path from the sync queue's ignored set, picks an outcome and always sends the
 * stop action to the foreground service.
 */
package app.recorder;

import app.reminder.PendingSyncQueue;

import safeparcel.Completion;

import G1.w_2;

import R2.x_2;

import U2.L_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.SystemClock;

import com.qualelin.shannian.wear.audio.WearRecordingForegroundService;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RecordingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    
    /**
     * Holds the CoroutineScope received in create; invokeSuspend casts it back so the loop can
     * check that the scope is still active.
     */
    public Object scope;
    public final File outputFile;
    public final RecordingController controller;
    /**
     * Wall-clock start from startRecording, only forwarded to saveEnvelope; all timing inside the
     * job uses elapsedRealtime instead.
     */
    public final long startTime;
    public final String sessionId;
    
    public RecordingJob(RecordingController ctrl, File outputFile, String sessionId, long start, Continuation completion) {
        super(2, completion);
        this.controller = ctrl;
        this.outputFile = outputFile;
        this.sessionId = sessionId;
        this.startTime = start;
    }
    
    // Flushes the buffered PCM, rewrites the header for the current data size and syncs to disk.
    public static final void writeWavHeader(Ref.IntRef buf, byte[] pcmBuffer, RandomAccessFile out, long dataSize) throws IOException {
        // Pending bytes must reach the file before the header claims them, or the header size
        // would cover data not yet written.
        int size = buf.element;
        if (size > 0) {
            out.write(pcmBuffer, 0, size);
            buf.element = 0;
        }
        // Data starts after the fixed 44-byte header, so with 32768 bytes written the end is byte
        // 32812; seeking there after the rewrite lets later writes append instead of overwriting
        // audio.
        long endPos = 44L + dataSize;
        out.seek(0L);
        out.write(WavFileUtil.wavHeader(dataSize, 16000));
        out.seek(endPos);
        // A failed sync is only handed to w_2.v, so it never aborts the recording.
        try {
            out.getFD().sync();
        } catch (Throwable t) {
            w_2.v(t);
        }
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance bound to the given scope and runs its body directly; the body
        // never suspends, so the result is always Unit.
        RecordingJob job = (RecordingJob) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        RecordingJob job = new RecordingJob(
                this.controller, this.outputFile, this.sessionId, this.startTime, completion);
        job.scope = value;
        return job;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        File engine = this.outputFile;
        RecordingController controller = this.controller;
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        w_2.b0(obj);
        // saved is handed to the Completion given to saveEnvelope and read in the finally block to
        // decide on the delayed sound feedback.
        Ref.BooleanRef saved = new Ref.BooleanRef();
        // Despite its name, duration is the elapsedRealtime at start; elapsed time, the ten-minute
        // cap and the saved duration all count from it.
        long duration = SystemClock.elapsedRealtime();
        VuMeter vuMeter = new VuMeter();
        // pcmBuffer batches samples into writes of up to 8192 bytes, eight 1024-byte reads;
        // buf.element is how many bytes it currently holds.
        byte[] pcmBuffer = new byte[8192];
        Ref.IntRef buf = new Ref.IntRef();
        // totalWritten counts every accepted PCM byte, buffered or on disk, and becomes the
        // header's data size.
        long totalWritten = 0L;
        AudioRecord recorder = null;
        RandomAccessFile out = null;
        Throwable throwable = null;
        try {
            // 16 and 2 are the mono channel mask and 16-bit PCM encoding; the minimum is raised to
            // 2048 and doubled on construction, so the recorder buffer is at least 4096 bytes.
            int minBuffer = AudioRecord.getMinBufferSize(16000, 16, 2);
            if (minBuffer < 2048) {
                minBuffer = 2048;
            }
            AudioRecord candidate = null;
            // VOICE_RECOGNITION first, then MIC
            int[] sourceSequence = new int[] {6, 1};
            
            for (int i = 0; i < 2; i++) {
                int source = sourceSequence[i];
                Object created;
                try {
                    // A constructor exception becomes a failure result and then null, so a source
                    // that throws just moves the loop on to the next one.
                    created = new AudioRecord(source, 16000, 16, 2, minBuffer * 2);
                } catch (Throwable t) {
                    created = w_2.v(t);
                }
                if (created instanceof Result.Failure) {
                    created = null;
                }
                
                AudioRecord template = (AudioRecord) created;
                // State 1 is STATE_INITIALIZED; an object that was built but not initialized is
                // released before the next source is tried, so it does not keep holding the
                // microphone.
                if (template != null && template.getState() == 1) {
                    candidate = template;
                    break;
                }
                if (template != null) {
                    try {
                        template.release();
                    } catch (Throwable t) {
                        w_2.v(t);
                    }
                }
            }
            
            recorder = candidate;
            // If neither source initializes, the catch below skips file creation: out stays null
            // and totalWritten 0, so the take ends in the failure branch with this exception's
            // message.
            if (recorder == null || recorder.getState() != 1) {
                throw new IllegalStateException("\u9ea6\u514b\u98ce\u521d\u59cb\u5316\u5931\u8d25");
            }
            short[] shortBuf = new short[512];
            byte[] byteBuf = new byte[1024];
            // The file is truncated, given a zero-size header and synced before capture starts, so
            // an early crash still leaves a valid empty WAV.
            RandomAccessFile opened = new RandomAccessFile(engine, "rw");
            out = opened;
            opened.setLength(0L);
            opened.write(WavFileUtil.wavHeader(0L, 16000));
            try {
                opened.getFD().sync();
            } catch (Throwable t) {
                w_2.v(t);
            }
            
            recorder.startRecording();
            long lastHeaderMs = SystemClock.elapsedRealtime();
            long unflushed = 0L;
            long lastBadgeMs = 0L;
            long lastReadMs = lastHeaderMs;
            // The loop ends when the scope is cancelled, when isRecording is cleared, or when read
            // returns a negative error code; a zero read just polls again.
            while (x_2.o(scope) && controller.isRecording.get()) {
                int count = recorder.read(shortBuf, 0, 512);
                if (count < 0) {
                    break;
                }
                if (count == 0) {
                    continue;
                }
                // Little-endian PCM16
                int j = 0;
                for (int i = 0; i < count; i++) {
                    short sample = shortBuf[i];
                    byteBuf[j] = (byte) (sample & 0xff);
                    byteBuf[j + 1] = (byte) (sample >>> 8 & 0xff);
                    j += 2;
                }
                // 512 samples give 1024 bytes, so with 7168 bytes buffered a full read still fits,
                // while with 8192 buffered it forces a flush first.
                int byteCount = count * 2;
                int size = buf.element;
                if (size + byteCount > 8192 && size > 0) {
                    out.write(pcmBuffer, 0, size);
                    buf.element = 0;
                }
                if (byteCount <= 8192) {
                    System.arraycopy(byteBuf, 0, pcmBuffer, buf.element, byteCount);
                    buf.element += byteCount;
                } else {
                    out.write(byteBuf, 0, byteCount);
                }
                totalWritten += byteCount;
                unflushed += byteCount;
                long m = SystemClock.elapsedRealtime();
                long dt = m - lastReadMs;
                // The interval given to the meter is clamped to at least 16 ms, so reads that
                // arrive close together never give it a near-zero interval.
                if (dt < 16L) {
                    dt = 16L;
                }
                float intervalMs = dt;
                long elapsed = m - duration;
                // At 32000 bytes per second, 32768 bytes is just over one second of audio; the
                // 1500 ms timer covers slower reads, so the header on disk never lags far behind
                // the data.
                if (unflushed >= 32768L || m - lastHeaderMs >= 1500L) {
                    writeWavHeader(buf, pcmBuffer, out, totalWritten);
                    unflushed = 0L;
                    lastHeaderMs = m;
                }
                VuMeterReading reading = vuMeter.measure(shortBuf, count, intervalMs);
                // UI state is published at most every 33 ms, while the meter still measures every
                // chunk.
                if (m - lastBadgeMs >= 33L) {
                    L_2 state = controller.state;
                    RecordingUiState update = RecordingUiState.copy$default(
                            (RecordingUiState) state.getValue(), null, elapsed, reading, null, 51);
                    state.f(null, update);
                    lastBadgeMs = m;
                }
                // Recording is capped at ten minutes
                if (elapsed >= 600000L) {
                    controller.isRecording.set(false);
                }
                lastReadMs = m;
            }
        } catch (Throwable t) {
            throwable = t;
        }
        
        // Clearing the flag here also covers exits by exception or cancellation, so the controller
        // accepts a new startRecording afterwards.
        controller.isRecording.set(false);
        // Stop and release are guarded separately, so a failing stop still releases the recorder.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Throwable t) {
                w_2.v(t);
            }
            try {
                recorder.release();
            } catch (Throwable t) {
                w_2.v(t);
            }
        }
        if (out != null) {
            try {
                int size = buf.element;
                if (size > 0) {
                    out.write(pcmBuffer, 0, size);
                    buf.element = 0;
                }
                // The header is rewritten only when audio was captured; otherwise the zero-size
                // header from the start remains.
                if (totalWritten > 0L) {
                    writeWavHeader(buf, pcmBuffer, out, totalWritten);
                }
            } catch (Throwable t) {
                w_2.v(t);
            }
            try {
                out.close();
            } catch (Throwable t) {
                w_2.v(t);
            }
        }
        PendingSyncQueue pendingSyncQueue = controller.pendingSyncStore;
        // Taken under the queue lock, this undoes the ignored-path entry that startRecording
        // added, and happens only after the file is closed.
        synchronized (pendingSyncQueue.lock) {
            pendingSyncQueue.ignoredPaths.remove(PendingSyncQueue.canonicalOrAbsolutePath(engine));
        }
        
        try {
            // Whole seconds are truncated with a floor of 1, so a 2500 ms take reports 2 and a 600
            // ms take reports 1.
            int seconds = (int) ((SystemClock.elapsedRealtime() - duration) / 1000L);
            int durationSec = seconds < 1 ? 1 : seconds;
            // A stop request takes priority: the file is deleted even if it holds audio.
            if (controller.stopRequested.get()) {
                try {
                    engine.delete();
                } catch (Throwable t) {
                    w_2.v(t);
                }
                controller.state.f(null, new RecordingUiState(null, "已取消录音", null, 44));
            } else if (totalWritten >= 1600L) {
                RecordingController.saveEnvelope(this.controller, this.sessionId, this.startTime, durationSec,
                        totalWritten, this.outputFile, new Completion(3, saved));
            } else {
                try {
                    engine.delete();
                } catch (Throwable t) {
                    w_2.v(t);
                }
                // Without an exception the user sees a too-short notice; with one, the exception
                // message or a generic failure text is shown instead.
                String notice = throwable == null ? "录音过短未保存" : null;
                String message;
                if (throwable == null || (message = throwable.getMessage()) == null) {
                    message = throwable != null ? "录音失败" : null;
                }
                controller.state.f(null, new RecordingUiState(null, notice, message, 12));
            }
        } finally {
            // This block runs for every outcome, including a failed save, so the service always
            // gets the stop action and the indicator's busy flag is always cleared.
            Context app = controller.app;
            Intent intent = new Intent(app, WearRecordingForegroundService.class);
            intent.setAction(WearRecordingForegroundService.ACTION_STOP);
            try {
                app.startService(intent);
            } catch (Throwable t) {
                w_2.v(t);
            }
            SoundFeedback indicator = controller.recordingIndicator;
            if (indicator != null) {
                ((AtomicBoolean) indicator.throttle.suppressed).set(false);
            }
            // The feedback is posted on the indicator's handler with a 35 ms delay, and only when
            // saved was set through the Completion.
            if (saved.element) {
                SoundFeedback feedback = controller.recordingIndicator;
                if (feedback != null) {
                    feedback.handler.postDelayed(new SoundPreloadTask(feedback, 1), 35L);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
