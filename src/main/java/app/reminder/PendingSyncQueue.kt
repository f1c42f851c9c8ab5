/*
 * Keeps a disk-backed queue of watch recordings waiting to sync, one PendingSyncEntry per
 * envelope.syncUuid. Construction loads pending_sync_queue.json, then adopts .wav files in
 * watch_recordings that no entry covers, and publishes the list. Callers poll getDueEntries, call
 * markSyncing before an attempt, and call markFailed or a remove method after it. Failures push
 * nextRetryAtMs out on a backoff ladder. Every change runs under one lock, replaces queueFlow's
 * value with a fresh copy and rewrites the JSON file. Removals also delete the audio and meta.json
 * files and post an ack event.
 */
package app.reminder

import app.recorder.WavFileUtil
import app.work.storage.clampIndex
import app.work.storage.safeFileStem
import app.work.storage.writeTextFile
import com.qualelin.shannian.wear.model.FlashCategory
import com.qualelin.shannian.wear.model.RecordingSyncState
import com.qualelin.shannian.wear.model.WatchAudioEnvelope
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

class PendingSyncQueue(filesDir: File) {
    @Volatile var callback: (() -> Unit)? = null
    @JvmField @Volatile var retryHintProvider: (() -> Long?)? = null
    /**
     * Holds the whole queue as one JSON array, which persist overwrites in full on every change.
     */
    private val queueFile: File = File(filesDir, "pending_sync_queue.json")
    /**
     * Directory scanned at startup for untracked recordings; it is also the fallback parent for
     * meta files when an audio path has no parent.
     */
    @JvmField val watchDir: File = File(filesDir, "watch_recordings")
    /**
     * Guards entries and every read or write of the queue file, so no two methods interleave.
     */
    @JvmField val lock = Any()
    /**
     * Authoritative in-memory list; enqueue, loadQueue and recovery each keep it to at most one
     * entry per syncUuid.
     */
    @JvmField val entries = ArrayList<PendingSyncEntry>()
    /**
     * Receives a snapshot copy after each change, so collectors never see the mutable list itself.
     */
    @JvmField val queueStore = MutableStateFlow(emptyList<PendingSyncEntry>())
    val queueFlow = queueStore.asStateFlow()

    /** 最近一次被移除条目的 ACK 事件（syncUuid + 时间戳）。 */
    private val journalStore = MutableStateFlow<AudioAckEvent?>(null)
    /**
     * A StateFlow keeps only its latest value, so a slow collector may miss earlier removals and
     * see just the most recent ack.
     */
    val ackJournalFlow = journalStore.asStateFlow()

    /**
     * Single time source for retry deadlines, ack timestamps, orphan uuids and fallback recording
     * times.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }
    /**
     * Canonical paths that the orphan scan skips even when no entry tracks them.
     */
    @JvmField val ignoredPaths = LinkedHashSet<String>()

    companion object {
        // markFailed picks one delay through clampIndex(retryCount, 0, 3). With retryCount 0 the
        // wait is 5 s, then 15 s, then 60 s; the last slot, 5 min, covers every later failure.
        val RETRY_BACKOFF_MS = longArrayOf(5_000L, 15_000L, 60_000L, 5 * 60_000L)
        // Normalises paths so that one file reached through different spellings compares equal.
        // canonicalPath can throw IOException, and in that case the absolute path is used instead.
        @JvmStatic fun canonicalOrAbsolutePath(file: File): String =
            runCatching { file.canonicalPath }.getOrDefault(file.absolutePath)

        // writeMetaFile and deleteEntryFiles both derive the sidecar name here, so they always
        // agree on which file belongs to a uuid.
        private fun metaFileFor(parentDir: File, syncUuid: String): File =
            File(parentDir, "${safeFileStem(syncUuid)}.meta.json")
    }

    init {
        watchDir.mkdirs()
        // Order matters here. loadQueue must fill entries before recovery runs, so that recovery
        // can skip tracked paths and uuids.
        synchronized(lock) {
            loadQueue()
            val recovered = recoverOrphanedRecordings()
            // The file is rewritten only when recovery added entries. A write error is swallowed
            // so it cannot abort construction, and the recovered entries stay in memory.
            if (recovered > 0) runCatching { persist() }
            // This publish is needed even when persist was skipped or failed, because loadQueue
            // never publishes on its own.
            queueStore.value = entries.toList()
        }
    }

    /**
     * Adds one recording unless its syncUuid is already queued, in which case the call returns
     * silently. writeMetaFile and persist are not wrapped in runCatching, so their exceptions
     * reach the caller.
     */
    fun enqueue(envelope: WatchAudioEnvelope, audioFile: File) {
        synchronized(lock) {
            if (entries.any { it.envelope.syncUuid == envelope.syncUuid }) return
            val entry = PendingSyncEntry(
                envelope = envelope,
                audioFilePath = audioFile.absolutePath,
                state = SyncState.PENDING,
                lifecycleState = RecordingSyncState.SAVED_PENDING_SYNC
            )
            // 同目录写一份 syncUuid.meta.json 索引。
            writeMetaFile(entry, audioFile)
            // The entry is added only after the meta write succeeds. If persist then throws, the
            // entry remains in memory and in queueFlow.
            entries.add(entry)
            queueStore.value = entries.toList()
            persist()
        }
    }

    /**
     * Returns a fresh list of entries that are not SYNCING and whose nextRetryAtMs is at or before
     * nowMs. This lets an in-flight upload never be handed out twice, and a FAILED_RETRY entry
     * comes back once its deadline passes.
     */
    fun getDueEntries(nowMs: Long): List<PendingSyncEntry> = synchronized(lock) {
        entries.filter { it.state != SyncState.SYNCING && it.nextRetryAtMs <= nowMs }
    }

    /**
     * An unknown uuid is a no-op. The call clears lastError but keeps retryCount and
     * nextRetryAtMs; the SYNCING state alone keeps the entry out of getDueEntries until markFailed
     * or a removal.
     */
    fun markSyncing(syncUuid: String) {
        synchronized(lock) {
            val i = entries.indexOfFirst { it.envelope.syncUuid == syncUuid }
            if (i < 0) return
            entries[i] = entries[i].copy(
                state = SyncState.SYNCING,
                lifecycleState = RecordingSyncState.SAVED_PENDING_SYNC,
                lastError = null
            )
            queueStore.value = entries.toList()
            // Persist errors are swallowed, so the state change still takes effect in memory and
            // in queueFlow.
            runCatching { persist() }
        }
    }

    fun markFailed(syncUuid: String, error: String?) {
        synchronized(lock) {
            val i = entries.indexOfFirst { it.envelope.syncUuid == syncUuid }
            if (i < 0) return
            val e = entries[i]
            // For example, with retryCount 2 the third delay, 60 000 ms, is chosen. retryCount
            // then becomes 3, and the entry is due one minute after clock().
            val backoff = RETRY_BACKOFF_MS[clampIndex(e.retryCount, 0, 3)]
            entries[i] = e.copy(
                state = SyncState.FAILED_RETRY,
                lifecycleState = RecordingSyncState.SAVED_PENDING_SYNC,
                retryCount = e.retryCount + 1,
                lastError = error,
                nextRetryAtMs = clock() + backoff
            )
            queueStore.value = entries.toList()
            runCatching { persist() }
        }
    }

    /**
     * Batch acknowledgement that returns how many entries were removed. Uuids that are not queued
     * are ignored, and duplicates in the input collapse through toSet.
     */
    fun removeBySyncUuids(syncUuids: List<String>): Int {
        synchronized(lock) {
            if (syncUuids.isEmpty()) return 0
            val set = syncUuids.toSet()
            var removed = 0
            // Only the last matching entry in queue order becomes the ack event, so removing three
            // entries at once posts a single event naming the last of them.
            var ackUuid: String? = null
            entries.removeAll { entry ->
                if (entry.envelope.syncUuid in set) {
                    deleteEntryFiles(entry)
                    removed++
                    ackUuid = entry.envelope.syncUuid
                    true
                } else {
                    false
                }
            }
            // When nothing matched, the flows and the file are left untouched and no event is
            // posted.
            if (removed > 0) {
                queueStore.value = entries.toList()
                ackUuid?.let {
                    journalStore.value = AudioAckEvent(it, clock())
                }
                runCatching { persist() }
            }
            return removed
        }
    }

    /**
     * Single-entry variant that returns whether anything was removed. When the uuid is found it
     * always posts an ack for exactly this uuid.
     */
    fun removeEntry(syncUuid: String): Boolean {
        synchronized(lock) {
            val idx = entries.indexOfFirst { it.envelope.syncUuid == syncUuid }
            if (idx < 0) return false
            val removed = entries.removeAt(idx)
            deleteEntryFiles(removed)
            queueStore.value = entries.toList()
            // 把 ACK 事件写入 ackJournalFlow。
            journalStore.value = AudioAckEvent(syncUuid, clock())
            runCatching { persist() }
            return true
        }
    }

    fun size(): Int = synchronized(lock) { entries.size }

    /** 删除条目的音频文件及其 meta.json（音频所在目录和 watch_recordings 根目录）。 */
    private fun deleteEntryFiles(entry: PendingSyncEntry) {
        val audioFile = File(entry.audioFilePath)
        runCatching { audioFile.delete() }
        // The meta file is looked up beside the audio, where writeMetaFile placed it. A copy under
        // watchDir is also removed when the audio lives elsewhere.
        val parent = audioFile.parentFile ?: watchDir
        runCatching { metaFileFor(parent, entry.envelope.syncUuid).delete() }
        if (parent != watchDir) {
            runCatching { metaFileFor(watchDir, entry.envelope.syncUuid).delete() }
        }
    }

    /**
     * Rebuilds entries from queueFile. It silently drops a missing or unparsable file, any
     * unparsable item, entries whose audio file no longer exists, and later duplicates of a
     * syncUuid, so the first occurrence wins.
     */
    private fun loadQueue() {
        entries.clear()
        if (!queueFile.exists() || !queueFile.isFile) return
        // A corrupt file yields an empty queue; recovery can then readopt the .wav files through
        // their meta.json sidecars.
        val arr = runCatching { JSONArray(queueFile.readText(Charsets.UTF_8)) }.getOrNull() ?: return
        for (i in 0 until arr.length()) {
            val obj = arr.optJSONObject(i) ?: continue
            val entry = runCatching { PendingSyncEntryParser.parse(obj) }.getOrNull() ?: continue
            if (!File(entry.audioFilePath).isFile) continue
            if (entries.none { it.envelope.syncUuid == entry.envelope.syncUuid }) {
                // An entry still marked SYNCING was interrupted mid-upload. It becomes PENDING and
                // due at once through nextRetryAtMs 0, while retryCount is kept so the backoff
                // continues from where it was.
                entries.add(
                    if (entry.state == SyncState.SYNCING) {
                        // 重启后把停在 SYNCING 的条目重置为 PENDING。
                        entry.copy(
                            state = SyncState.PENDING,
                            lifecycleState = RecordingSyncState.SAVED_PENDING_SYNC,
                            retryCount = entry.retryCount,
                            nextRetryAtMs = 0L
                        )
                    } else {
                        // Every other loaded entry keeps its state but has lifecycleState forced
                        // to SAVED_PENDING_SYNC.
                        entry.copy(lifecycleState = RecordingSyncState.SAVED_PENDING_SYNC)
                    }
                )
            }
        }
    }

    /**
     * Serialises the whole list and overwrites queueFile. Exceptions propagate from here, which is
     * why most callers wrap it in runCatching.
     */
    fun persist() {
        val arr = JSONArray()
        for (e in entries) arr.put(e.toJson())
        writeTextFile(queueFile, arr.toString())
        queueStore.value = entries.toList()
    }

    /**
     * 扫描 watch_recordings 中尚未入队的 `.wav`：
     * - 已跟踪的路径、已跟踪的 syncUuid 和忽略的路径都跳过；
     * - 能按音频路径或文件名中的 syncUuid 对上 meta.json 时沿用其信封（必要时补齐大小、哈希、时长），
     *   否则按文件名或 `orphan_` 前缀生成新条目。
     * 返回恢复的条目数。
     */
    private fun recoverOrphanedRecordings(): Int {
        if (!watchDir.isDirectory) return 0
        // Only the top level of watchDir is listed, because listFiles does not recurse. A null
        // listing means nothing is recovered, and the sorted order decides which file keeps a
        // plain uuid when names collide.
        val wavFiles = watchDir.listFiles(AudioOrMetaFileFilter(0))
            ?.sortedWith(AudioOrMetaFileComparator(0))
            ?: return 0
        // Both sets grow as files are adopted, which stops this loop from adopting the same path
        // or uuid twice.
        val tracked = entries
            .mapTo(mutableSetOf()) { canonicalOrAbsolutePath(File(it.audioFilePath)) }
        val trackedByUuid = entries
            .mapTo(mutableSetOf()) { it.envelope.syncUuid }
        // When two meta files share a key, the one listed later overwrites the earlier one in
        // these maps.
        val metaByAudioPath = mutableMapOf<String, Pair<File, PendingSyncEntry>>()
        val metaByUuid = mutableMapOf<String, Pair<File, PendingSyncEntry>>()
        // 收集 meta.json，按 syncUuid 和音频路径建立索引；解析失败的单个文件跳过。
        watchDir.listFiles(AudioOrMetaFileFilter(1))?.forEach { metaFile ->
            val parsed = runCatching {
                PendingSyncEntryParser.parse(JSONObject(metaFile.readText(Charsets.UTF_8)))
            }.getOrNull() ?: return@forEach
            metaByUuid[parsed.envelope.syncUuid] = metaFile to parsed
            metaByAudioPath[canonicalOrAbsolutePath(File(parsed.audioFilePath))] = metaFile to parsed
        }
        var recovered = 0
        for (wav in wavFiles) {
            val wavPath = canonicalOrAbsolutePath(wav)
            if (wavPath in tracked) continue
            if (wavPath in ignoredPaths) continue
            // 数据区字节数（去掉 44 字节头）；头部不合法时先修复。
            val dataBytes = if (wav.isFile && wav.length() > 44L) {
                val payloadBytes = wav.length() - 44L
                repairWavHeaderIfInvalid(wav, payloadBytes)
                payloadBytes
            } else {
                null
            } ?: continue
            // For example, watch_ab12.wav and WATCH_ab12.wav both give ab12. A name without a dot
            // gives an empty stem and therefore null.
            val stemUuid = wav.name.substringBeforeLast('.', "")
                .trim()
                .removePrefix("watch_")
                .removePrefix("WATCH_")
                .trim()
                .takeIf { it.isNotEmpty() }
            // A match on the audio path wins. The uuid taken from the file name is the fallback,
            // for a meta file that recorded a different path.
            val matchedMeta = metaByAudioPath[wavPath] ?: stemUuid?.let { metaByUuid[it] }
            val entry = if (matchedMeta != null) {
                val parsed = matchedMeta.second
                // A meta file whose uuid is already queued under another path is not adopted, so
                // one uuid never gets two entries.
                if (parsed.envelope.syncUuid in trackedByUuid) continue
                val metaEnvelope = parsed.envelope
                val actualSize = wav.length()
                // Size, hash and duration are recomputed when the stored size differs from the
                // file or the hash or duration is missing. A positive stored duration is kept even
                // then.
                val needsRepair = metaEnvelope.audioSizeBytes != actualSize ||
                    metaEnvelope.audioSha256.isBlank() ||
                    metaEnvelope.durationSec <= 0
                val repairedEnvelope = if (needsRepair) {
                    metaEnvelope.copy(
                        durationSec = metaEnvelope.durationSec.takeIf { it > 0 }
                            ?: WavFileUtil.roundSeconds(dataBytes),
                        audioSha256 = WavFileUtil.sha256Hex(wav),
                        audioSizeBytes = actualSize
                    )
                } else {
                    metaEnvelope
                }
                // The state is reset to PENDING whatever the meta recorded, and the actual wav
                // path replaces the one stored in the meta.
                PendingSyncEntry(
                    envelope = repairedEnvelope,
                    audioFilePath = wav.absolutePath,
                    state = SyncState.PENDING,
                    lifecycleState = RecordingSyncState.SAVED_PENDING_SYNC
                )
            } else {
                // 没有对应 meta 时优先用文件名中的 syncUuid，否则生成 orphan_ 前缀的新 uuid。
                val newUuid = stemUuid?.let { runCatching { safeFileStem(it) }.getOrNull() }
                    ?: "orphan_${clock()}"
                // uuid 冲突时追加 _2、_3… 序号。
                val uuid = if (newUuid in trackedByUuid) {
                    var i = 2
                    while ("${newUuid}_$i" in trackedByUuid) i++
                    "${newUuid}_$i"
                } else newUuid
                // lastModified returns 0 when the time is unknown, and then the current time is
                // used.
                val recordedAt = wav.lastModified().takeIf { it > 0L } ?: clock()
                val envelope = WatchAudioEnvelope(
                    schemaVersion = 1,
                    syncUuid = uuid,
                    createdAtMs = recordedAt,
                    durationSec = WavFileUtil.roundSeconds(dataBytes),
                    category = FlashCategory.MEMO,
                    categoryManual = false,
                    audioCodec = "wav_pcm16_16k_mono",
                    audioSha256 = WavFileUtil.sha256Hex(wav),
                    audioSizeBytes = wav.length(),
                    sourceDevice = "galaxy_watch_wearos",
                    origin = "watch_orphan_recovery"
                )
                PendingSyncEntry(
                    envelope = envelope,
                    audioFilePath = wav.absolutePath,
                    state = SyncState.PENDING,
                    lifecycleState = RecordingSyncState.SAVED_PENDING_SYNC
                )
            }
            // Registering the path and the uuid here keeps later files in this loop from reusing
            // either one.
            entries.add(entry)
            tracked.add(wavPath)
            trackedByUuid.add(entry.envelope.syncUuid)
            recovered++
            // 为新生成的条目补写 meta.json，失败忽略。
            if (matchedMeta == null) {
                runCatching { writeMetaFile(entry, wav) }
            }
        }
        return recovered
    }

    /** 校验 44 字节 PCM WAV 头；不合法时按数据区长度重写。 */
    private fun repairWavHeaderIfInvalid(file: File, dataBytes: Long) {
        // Callers only pass files longer than 44 bytes, so this branch guards direct use.
        if (!file.isFile || file.length() <= 44L) {
            WavFileUtil.writeWavHeader(file, dataBytes)
            return
        }
        val totalLength = file.length()
        val header = ByteArray(44)
        // read may return fewer than 44 bytes, and a short read is treated as an invalid header.
        val read = RandomAccessFile(file, "r").use { it.read(header) }
        if (read < 44) {
            WavFileUtil.writeWavHeader(file, dataBytes)
            return
        }
        val riff = String(header, 0, 4, Charsets.US_ASCII)
        val wave = String(header, 8, 4, Charsets.US_ASCII)
        val fmt = String(header, 12, 4, Charsets.US_ASCII)
        val data = String(header, 36, 4, Charsets.US_ASCII)
        // The four tags must sit at offsets 0, 8, 12 and 36 of the fixed 44-byte layout. A file
        // with any extra chunk before data fails this check and has its header rewritten.
        if (riff != "RIFF" || wave != "WAVE" || fmt != "fmt " || data != "data") {
            WavFileUtil.writeWavHeader(file, dataBytes)
            return
        }
        val buffer = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
        val riffSize = buffer.getInt(4).toLong() and 0xffffffffL
        val audioFormat = buffer.getShort(20).toInt() and 0xffff
        val channels = buffer.getShort(22).toInt() and 0xffff
        val sampleRate = buffer.getInt(24)
        val bitsPerSample = buffer.getShort(34).toInt() and 0xffff
        val dataSize = buffer.getInt(40).toLong() and 0xffffffffL
        // For example, a valid 32 044-byte file needs a RIFF size of 32 036, a data size of 32 000
        // and audio format 1, along with positive channels, sample rate and bit depth.
        if (audioFormat != 1 || channels <= 0 || sampleRate <= 0 || bitsPerSample <= 0 || dataSize <= 0L ||
            dataSize != totalLength - 44L || riffSize != totalLength - 8L
        ) {
            WavFileUtil.writeWavHeader(file, dataBytes)
        }
    }

    /** 在音频同目录写一份 `syncUuid.meta.json`。 */
    private fun writeMetaFile(entry: PendingSyncEntry, audioFile: File) {
        val parent = audioFile.parentFile ?: watchDir
        val metaFile = metaFileFor(parent, entry.envelope.syncUuid)
        // Stores the full entry JSON, which recovery later parses back with
        // PendingSyncEntryParser.
        writeTextFile(metaFile, entry.toJson().toString())
    }
}
