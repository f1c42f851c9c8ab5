/*
 * Buffers microphone PCM for one assist session in memory up to a fixed cap, mirrors each chunk to
 * an optional spill stream, and keeps a JSON sidecar describing the session in the in-progress
 * recordings directory. appendPcm runs under lock, detects the first non-silent chunk and reports
 * it to AssistController. handoffSnapshot or release must run after stopCapture has ended capture.
 * Both call it themselves, and it runs its stop sequence only once per session. matchesHandoff
 * checks whether an externally persisted recording covers this session.
 */
package app.assist3;

import android.content.Context;
import android.media.AudioRecord;
import android.os.SystemClock;

import app.ixrano.IxraNoHelper;

import kotlin.Pair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

public final class PrebufferSession {
    /**
     * Upper bound on buffered PCM: 16000 * 2 * 8 = 256000 bytes; appendPcm never lets buffer grow
     * past it.
     */
    private static final int MAX_BUFFER_BYTES = 16000 * 2 * 8;

    public final Context appContext;
    public final String source;
    public final long shownAtMs;
    public final Object lock = new Object();
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public final long startedAtMs = System.currentTimeMillis();
    public final String recordUuid = UUID.randomUUID().toString();
    /**
     * Also the file-name stem for the .pcm and .json files, so two sessions started in the same
     * millisecond differ by the random hex part.
     */
    public final String sessionId =
        startedAtMs + "_" + Integer.toHexString((int) (Math.random() * Integer.MAX_VALUE)) + "_pre";
    public final File sessionDir;
    public final File pcmFile;
    public final File jsonFile;
    /**
     * Gets every accepted chunk after the in-memory buffer; closeSpill sets it to null, after
     * which appendPcm writes only to memory.
     */
    public FileOutputStream spillStream;
    /**
     * Cleared when the cap is hit or stopCapture runs; volatile because other threads read it
     * without taking lock.
     */
    public volatile boolean capturing = true;
    public volatile AudioRecord recorder;
    public Thread captureThread;
    public int bytesWritten;
    /**
     * Byte offset into buffer where the handed-off tail starts; written to the sidecar as
     * taken_bytes.
     */
    public int snapshotOffset;
    public int snapshotTotal;
    public long firstPcmAt;
    public int silentChunks;
    /**
     * handoffSnapshot returns null until this is set.
     */
    public boolean taken;
    public boolean pendingFlush;
    public long lastFlushAt;
    public long lastWriteAt;
    public boolean capped;
    /**
     * Guarded by lock; makes stopCapture run its stop sequence only once.
     */
    public boolean stopRequested;
    public boolean finished;

    /** Set once AssistController has started this session's capture. */
    public boolean started;
    public long startedAtElapsed;

    public PrebufferSession(Context context, String source, long shownAtMs) {
        this.appContext = context;
        this.source = source;
        this.shownAtMs = shownAtMs;
        // Both files share this directory, and matchesHandoff only accepts spill files under its
        // canonical form.
        this.sessionDir =
            new File(context.getDir("flutter", Context.MODE_PRIVATE),
                "recordings/inprogress");
        this.pcmFile = new File(sessionDir, sessionId + ".pcm");
        this.jsonFile = new File(sessionDir, sessionId + ".json");
    }

    /**
     * Must hold lock for the whole append, because handoffSnapshot, release and stopCapture read
     * the buffer and counters under the same lock.
     */
    public final void appendPcm(byte[] bytes, int length) {
        synchronized (lock) {
            int remaining = MAX_BUFFER_BYTES - buffer.size();
            // Only the call after the buffer is full turns capturing off; the call that fills it
            // only sets capped.
            if (remaining <= 0) {
                capturing = false;
                capped = true;
                return;
            }
            // Example: with 255000 bytes buffered and a 3200-byte chunk, remaining is 1000, so
            // only 1000 bytes are kept and capped becomes true below.
            int writeLen = Math.min(length, remaining);
            buffer.write(bytes, 0, writeLen);
            // A failed spill write or flush is swallowed, so the in-memory copy and bytesWritten
            // still advance.
            try {
                if (spillStream != null) {
                    spillStream.write(bytes, 0, writeLen);
                }
                if (spillStream != null) {
                    spillStream.flush();
                }
            } catch (Throwable ignored) {
            }
            bytesWritten += writeLen;
            lastWriteAt = System.currentTimeMillis();
            if (buffer.size() >= MAX_BUFFER_BYTES) {
                capped = true;
            }
            // Only chunks before the first non-zero byte are scanned. All-zero chunks are counted
            // in silentChunks, and once firstPcmAt is set this block never runs again.
            if (firstPcmAt == 0L) {
                int limit = Math.min(writeLen, bytes.length);
                boolean silent = true;
                for (int i = 0; i < limit; i++) {
                    if (bytes[i] != 0) {
                        silent = false;
                        break;
                    }
                }
                if (!silent) {
                    firstPcmAt = System.currentTimeMillis();
                    NoteHelper.traceEvent("native_first_pcm");
                    AssistController.logEvent("assist_prebuffer_first_pcm",
                        "sinceShown=" + (firstPcmAt - shownAtMs) + "ms silentBefore=" + silentChunks);
                    // The copy is cut to writeLen, so bytes past the cap or past the requested
                    // length are not sent.
                    AssistController.sendPcmEvent(recordUuid, source, firstPcmAt - shownAtMs,
                        firstPcmAt, silentChunks, Arrays.copyOf(bytes, writeLen));
                    // Persists at once so the sidecar records first_pcm_at without waiting for the
                    // 750 ms throttle.
                    persistJson();
                } else {
                    silentChunks++;
                }
            }
            // The sidecar is rewritten at most every 750 ms of elapsed realtime; since lastFlushAt
            // starts at 0 the first append always persists.
            long now = SystemClock.elapsedRealtime();
            if (now - lastFlushAt >= 750) {
                persistJson();
                lastFlushAt = now;
            }
        }
    }

    /**
     * Builds the sidecar JSON by hand from the current counters; updated_at is the time of this
     * call, so each call gives a different string.
     */
    public final String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"id\":\"").append(sessionId).append("\",");
        sb.append("\"record_uuid\":\"").append(recordUuid).append("\",");
        sb.append("\"started_at\":\"").append(formatUtcTime(startedAtMs)).append("\",");
        sb.append("\"source\":\"").append(source).append("\",");
        sb.append("\"sample_rate\":").append(16000).append(",");
        sb.append("\"bytes\":").append(bytesWritten).append(",");
        sb.append("\"taken\":").append(taken).append(",");
        sb.append("\"taken_bytes\":").append(snapshotOffset).append(",");
        sb.append("\"shown_at_ms\":").append(shownAtMs).append(",");
        sb.append("\"first_pcm_at\":").append(firstPcmAt).append(",");
        sb.append("\"skipped_silent_chunks\":").append(silentChunks).append(",");
        sb.append("\"updated_at\":\"").append(formatUtcTime(System.currentTimeMillis())).append("\"");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Flush and close share one try, so a failed flush skips the close.
     */
    public final void closeSpill() {
        try {
            if (spillStream != null) {
                spillStream.flush();
            }
            if (spillStream != null) {
                spillStream.close();
            }
        } catch (Throwable ignored) {
        }
        // Cleared even when closing failed, so later appends stop writing to the stream.
        spillStream = null;
    }

    /**
     * Writes to a .tmp file and renames it over the sidecar. If the rename fails, the old sidecar
     * is deleted and the rename retried. All errors are swallowed, so callers get no signal of
     * failure.
     */
    public final void persistJson() {
        try {
            File tmpFile = new File(jsonFile.getPath() + ".tmp");
            kotlin.io.FilesKt.writeText(tmpFile, toJson(), kotlin.text.Charsets.UTF_8);
            if (!tmpFile.renameTo(jsonFile)) {
                jsonFile.delete();
                tmpFile.renameTo(jsonFile);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the bytes from snapshotOffset to the end, plus identifiers and counters. totalBytes
     * is the full buffer length, not the tail length.
     */
    public final Map handoffSnapshot() {
        if (!taken) return null;
        // Capture is stopped before copying so the buffer cannot grow after the snapshot. Example:
        // 48000 bytes buffered with snapshotOffset 32000 gives a 16000-byte tail and totalBytes
        // 48000.
        stopCapture(this);
        byte[] tail;
        int tailTotal;
        synchronized (lock) {
            byte[] all = buffer.toByteArray();
            int total = all.length;
            int start = snapshotOffset;
            // An offset outside the buffer yields an empty tail rather than an exception.
            if (start < 0 || start > all.length) {
                tail = new byte[0];
            } else {
                tail = Arrays.copyOfRange(all, start, total);
            }
            snapshotTotal = total;
            tailTotal = total;
        }
        // The prebuffer byte count on the active trace is only raised, never lowered.
        synchronized (NoteHelper.traceLock) {
            CaptureSession trace = NoteHelper.currentTrace;
            if (trace != null) {
                trace.finished = true;
                if (tailTotal > trace.count) {
                    trace.count = tailTotal;
                }
            }
        }
        AssistController.logEvent("assist_prebuffer_complete_handoff",
            "snapshot=" + snapshotOffset + " tail=" + tail.length +
                " total=" + tailTotal + " capped=" + capped);
        return kotlin.collections.MapsKt.mapOf(new Pair[] {
            new Pair("bytes", tail),
            new Pair("sessionId", sessionId),
            new Pair("recordUuid", recordUuid),
            new Pair("lastSampleAtMs", lastWriteAt),
            new Pair("totalBytes", tailTotal),
            new Pair("capped", capped)
        });
    }

    /**
     * Stops capture, then keeps the files if any audio was buffered or the capture thread is still
     * alive, and deletes them otherwise. The shared mic service is stopped only when no recording
     * is active.
     */
    public final void release() {
        Thread thread = stopCapture(this);
        synchronized (lock) {
            boolean alive = thread != null && thread.isAlive();
            // A live thread may still append, so the files are kept even when the buffer is empty.
            if (buffer.size() == 0 && !alive) {
                deleteFiles();
            } else {
                persistJson();
                AssistController.logEvent("assist_prebuffer_keep",
                    "bytes=" + buffer.size() + " path=" + pcmFile.getAbsolutePath());
            }
        }
        if (!AssistController.recordingActive) {
            try {
                IxraNoHelper.stopMicService(appContext, "assist_prebuffer");
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Static and idempotent: a repeated call returns the stored thread without stopping anything.
     * The caller can check isAlive on the result, as release does.
     */
    public static Thread stopCapture(PrebufferSession session) {
        Thread thread;
        synchronized (session.lock) {
            // The flag is tested and set under lock, so concurrent callers cannot both run the
            // stop sequence.
            if (session.stopRequested) {
                return session.captureThread;
            }
            session.stopRequested = true;
            session.capturing = false;
            thread = session.captureThread;
        }
        if (thread != null) {
            try {
                // Gives the capture loop up to 600 ms to see capturing == false and exit on its
                // own.
                thread.join(600);
            } catch (InterruptedException ignored) {
            }
        }
        // The recorder is stopped in case the thread is still running; the second join below waits
        // up to another 600 ms, so the whole wait is at most about 1200 ms.
        try {
            AudioRecord activeRecorder = session.recorder;
            if (activeRecorder != null) {
                activeRecorder.stop();
            }
        } catch (Throwable ignored) {
        }
        try {
            if (thread != null && thread.isAlive()) {
                thread.join(600);
            }
        } catch (InterruptedException ignored) {
        }
        NoteHelper.traceEvent("prebuffer_capture_stopped");
        boolean alive = thread != null && thread.isAlive();
        synchronized (session.lock) {
            session.persistJson();
            // A capture thread that is still running may yet write to the spill stream.
            if (!alive) {
                session.closeSpill();
            }
        }
        return thread;
    }

    /** Empties the in-memory buffer before a capture starts. */
    public final void prepareBuffer() {
        synchronized (lock) {
            buffer.reset();
        }
    }

    /** Undoes a capture that failed to start: closes the spill file and deletes the session's files. */
    public final void cleanup() {
        closeSpill();
        deleteFiles();
    }

    /**
     * Each delete has its own try, so one failure does not skip the rest; the leftover .tmp from
     * persistJson is removed too.
     */
    public final void deleteFiles() {
        try {
            pcmFile.delete();
        } catch (Throwable ignored) {
        }
        try {
            jsonFile.delete();
        } catch (Throwable ignored) {
        }
        try {
            new File(jsonFile.getPath() + ".tmp").delete();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns true only when the payload names this session and a spill file and sidecar on disk
     * hold at least minBytes. Any missing, mistyped or mismatched field, or any exception, gives
     * false.
     */
    public final boolean matchesHandoff(Map payload, long minBytes) {
        if (payload == null || minBytes < 0) return false;
        Object handoffId = payload.get("sessionId");
        if (!(handoffId instanceof String)) {
            handoffId = payload.get("nativeSessionId");
        }
        // A payload with no string id under either key passes this check; only a different id
        // rejects it.
        if (handoffId instanceof String && !handoffId.equals(sessionId)) {
            return false;
        }
        Object uuid = payload.get("recordUuid");
        if (!(uuid instanceof String) || !String.valueOf(uuid).equals(recordUuid)) {
            return false;
        }
        Object spillPath = payload.get("dartSpillPath");
        if (!(spillPath instanceof String)) return false;
        Object dartSessionId = payload.get("dartSessionId");
        Object persistedBytes = payload.get("persistedBytes");
        // A missing or non-numeric persistedBytes becomes -1, which always fails because minBytes
        // is at least 0 here.
        long persisted = persistedBytes instanceof Number ? ((Number) persistedBytes).longValue() : -1L;
        if (persisted < minBytes) return false;
        try {
            // Both paths are canonicalized, so the check below works on resolved paths and not on
            // the text of the payload.
            File expectedDir = sessionDir.getCanonicalFile();
            File spill = new File((String) spillPath).getCanonicalFile();
            // The spill file must lie inside the in-progress recordings directory.
            if (!kotlin.text.StringsKt.startsWith(spill.getPath(), expectedDir.getPath() + File.separator, false) ||
                !spill.isFile() ||
                spill.length() < minBytes ||
                !(dartSessionId instanceof String) ||
                ((String) dartSessionId).length() == 0) {
                return false;
            }
            // The sidecar of the external session must sit in the same directory and name this
            // session's record_uuid. A missing bytes field reads as -1 and fails.
            File json = new File(expectedDir, ((String) dartSessionId) + ".json");
            if (!json.isFile()) return false;
            JSONObject meta = new JSONObject(kotlin.io.FilesKt.readText(json, kotlin.text.Charsets.UTF_8));
            return recordUuid.equals(meta.optString("record_uuid")) &&
                meta.optLong("bytes", -1) >= minBytes;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Builds a new SimpleDateFormat on each call because instances are not thread-safe; Locale.US
     * keeps the digits ASCII whatever the device locale.
     */
    public static String formatUtcTime(long ms) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        return fmt.format(new Date(ms));
    }
}
