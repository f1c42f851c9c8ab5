/*
 * Static helpers link the app's Flutter side to a paired watch, a microphone foreground service,
 * native-library lookup in the installed APKs and a hot-patch restart flow. Watch traffic goes out
 * through node queries and message sends whose results are awaited one after another. Incoming
 * audio and reminder actions are read from JSON files under filesDir. Mic ownership is a single
 * token guarded by NoteHelper.storeLock, and processed action ids live in shared preferences
 * guarded by IxraNoService.prefsLock. Recovery state sits in MainActivity's static fields, which
 * scheduleRecovery fills and clearRecoveryState empties.
 */
package app.ixrano

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast
import app.assist3.AndroidHelpers
import app.assist3.AssistController
import app.assist3.DebugLog
import app.assist3.HotPatchIdleRestartTask
import app.assist3.JsonFileFilter
import app.assist3.NoteHelper
import channel.ChannelClock
import channelcall.ChannelTimeoutFactory
import channelcall.DataItemRequestBuilder
import collection.CompactMap
import collection.CompactSet
import com.qualelin.shannian.MainActivity
import com.qualelin.shannian.MicForegroundService
import com.qualelin.shannian.ShengwujiApplication
import com.qualelin.shannian.IxraNoService
import comparators.AddressComparator
import future.FutureAdapter
import host.ShortcutHost
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.zip.ZipFile
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import menu.MenuModel
import menu.PresenterCallback
import messaging.ChannelHandle
import org.json.JSONObject
import io.flutter.plugin.common.MethodChannel
import tasks.TaskWaiter
import wearable.CapabilityNodes
import wearable.ClientOptions
import wearable.DataValues
import wearable.WearableApis
import wearchannel.AudioChannelClient
import wearchannel.ChannelListener
import wearchannel.NodeQueryCall
import wearchannel.SendMessageCall
import wearchannel.WearNode

/**
 * The mode picks the variant used by decodeStringList, encodeStringList and getInstance. Mode 0 is
 * the only special case for list encoding, while modes 9 to 14 select the crypto factories.
 */
class IxraNoHelper(@JvmField val mode: Int) : PresenterCallback {
    /**
     * The second argument is accepted and dropped, so this behaves exactly like the primary
     * constructor.
     */
    constructor(mode: Int, ignored: Any?) : this(mode)

    /**
     * The no-argument constructor fixes the mode at 7. Under that mode the list methods take their
     * non-zero branches and getInstance falls through to Signature.
     */
    constructor() : this(7) {
        CompactMap(0)
        CompactSet()
    }

    /**
     * Intentionally empty, so closing a menu has no effect on this helper.
     */
    override fun onMenuClosed(
        menu: MenuModel?,
        closing: Boolean,
    ) {
    }

    /**
     * Has an empty body: nothing is read from or written to the accessibility node.
     */
    fun populateNodeInfo(info: AccessibilityNodeInfo?, node: io.flutter.view.m_2?) {}

    /**
     * Always returns false, whatever menu is passed.
     */
    override fun onSubMenuOpened(menu: MenuModel?): Boolean = false

    @Suppress("UNCHECKED_CAST")
    fun decodeStringList(serialized: String?): List<String> =
        when (mode) {
            // Mode 0 wraps IOException and ClassNotFoundException in RuntimeException and returns
            // the cast list unchecked. Elements that are not strings would only fail later, when a
            // caller reads them.
            0 -> {
                val bais: ByteArrayInputStream

                val `in`: ListObjectInputStream
                val list: List<String>

                try {
                    // Base64.DEFAULT accepts the line breaks that encodeStringList's DEFAULT
                    // output inserts, so the two methods round-trip.
                    bais = ByteArrayInputStream(Base64.decode(serialized, Base64.DEFAULT))
                    `in` = ListObjectInputStream(bais)
                    list = `in`.readObject() as List<String>
                } catch (e: IOException) {
                    throw RuntimeException(e)
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(e)
                }

                list
            }
            else -> {
                // Other modes let stream exceptions propagate unwrapped. They also drop any
                // element that is not a String instead of trusting the cast, so a list ["a", 1,
                // "b"] comes back as ["a", "b"].
                val bytes = Base64.decode(serialized, Base64.DEFAULT)
                val list = ListObjectInputStream(ByteArrayInputStream(bytes)).readObject() as List<*>
                list.filterIsInstance<String>()
            }
        }

    /**
     * Both branches produce the same Base64 text of a Java-serialized list. Mode 0 only differs by
     * converting an IOException into a RuntimeException.
     */
    fun encodeStringList(list: List<String>): String =
        when (mode) {
            0 ->
                try {
                    val baos = ByteArrayOutputStream()
                    val oos =
                        ObjectOutputStream(baos)
                    oos.writeObject(list)
                    // The flush must happen before toByteArray, otherwise bytes still held in the
                    // ObjectOutputStream's buffer would be missing from the result.
                    oos.flush()

                    Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
            else -> {
                val baos = ByteArrayOutputStream()
                val oos =
                    ObjectOutputStream(baos)
                oos.writeObject(list)
                oos.flush()

                Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            }
        }

    // The mode selects which JCA factory serves the algorithm.
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun getInstance(algorithm: String?, provider: Provider?): Any =
        when (mode) {
            // Modes 9 to 14 map in order to Cipher, KeyAgreement, KeyFactory, KeyPairGenerator,
            // Mac and MessageDigest, and every other mode, including 0 and 7, lands on Signature.
            // A null provider uses the platform's default provider search instead of a specific
            // one.
            9 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            10 -> if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            11 -> if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
            12 -> if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
            13 -> if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
            14 -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
            else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
        }

    companion object {

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignored: IOException) {
                }
            }
        }

        /**
         * Upper bound on how many processed reminder action ids removePendingAction keeps in
         * preferences. The oldest ids are dropped first.
         */
        private const val ACTION_ACK_MAX_IDS = 120

        /**
         * Preferences file shared with the Flutter side, where every key carries the "flutter."
         * prefix as seen in the constants below.
         */
        private const val HOT_PATCH_AUTO_RECOVERY_PREFS_FILE_NAME = "FlutterSharedPreferences"

        /**
         * Prefix of per-key boolean flags. isValidRecoveryKey rejects a restart key whose flag
         * "<prefix>:<key>" is set to true.
         */
        private const val HOT_PATCH_AUTO_RECOVERY_RESTART_KEY =
            "flutter.hot_patch_auto_recovery_v1"

        private const val HOT_PATCH_AUTO_RESTART_KEY_KEY = "flutter.hot_patch_auto_restart_key_v1"

        private const val HOT_PATCH_AUTO_RESTART_AT_KEY = "flutter.hot_patch_auto_restart_at_ms_v1"

        /**
         * Delay before the posted recovery task runs on MainActivity's handler.
         */
        private const val HOT_PATCH_AUTO_RECOVERY_RESTART_DELAY_MS = 150L

        // Node ids from the capability lookup and from the connected-node list; either lookup may fail.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun collectWatchNodeIds(context: Context): LinkedHashSet<String> {
            // The LinkedHashSet removes ids reported by both lookups and keeps the order in which
            // they were first found.
            val nodeIds = LinkedHashSet<String>()
            // runCatching swallows any failure of this lookup, so the second query still runs and
            // the method never throws. With both lookups failing it returns an empty set.
            runCatching {
                val dispatcher = AudioChannelClient(context, ChannelClock.DEFAULT, 0).dispatcher
                val call = NodeQueryCall(dispatcher, 1, "flashmemo_wear_watch")
                dispatcher.execute(call)
                val future = FutureAdapter.toFuture(call, ChannelTimeoutFactory(11))
                val unit = TimeUnit.SECONDS
                val nodes = (TaskWaiter.await(future, 5L) as CapabilityNodes).nodes
                for (node in nodes as Iterable<WearNode>) {
                    nodeIds.add(node.id)
                }
            }
            // Second lookup for plain connected nodes, merged into the same set.
            runCatching {
                val dispatcher =
                    AudioChannelClient(context, WearableApis.nodeApi, ClientOptions.defaults, ChannelClock.DEFAULT).dispatcher
                val call = NodeQueryCall(dispatcher, 0)
                dispatcher.execute(call)
                val future = FutureAdapter.toFuture(call, ChannelTimeoutFactory(18))
                val unit = TimeUnit.SECONDS
                val nodes = TaskWaiter.await(future, 5L) as List<WearNode>
                for (node in nodes) {
                    nodeIds.add(node.id)
                }
            }
            return nodeIds
        }

        /**
         * Returns the base APK path first, followed by any split APK paths in their listed order.
         * With no splits the array holds only sourceDir.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getApkPaths(context: Context): Array<String> {
            val appInfo = context.applicationInfo
            val splitSourceDirs = appInfo.splitSourceDirs

            if (splitSourceDirs == null || splitSourceDirs.size == 0) {
                return arrayOf<String>(appInfo.sourceDir)
            } else {
                val apkPaths: Array<String?> =
                    arrayOfNulls<String>(1 + splitSourceDirs.size)
                apkPaths[0] = appInfo.sourceDir
                System.arraycopy(splitSourceDirs, 0, apkPaths, 1, splitSourceDirs.size)
                // Every slot was filled (slot 0 by sourceDir, the rest by the copy), so no null is
                // left behind the unchecked cast.
                return apkPaths as Array<String>
            }
        }

        @JvmStatic
        fun findNativeLibrary(context: Context, abis: Array<String>, libName: String, logger: ChannelHandle): ShortcutHost? {
            var apkFile: File
            var apk: ZipFile?
            var i: Int

            for (apkPath in getApkPaths(context)) {
                apkFile = File(apkPath)
                apk = null

                i = 0
                // Opening is tried up to five times per APK, and an APK that still fails to open
                // is skipped.
                while (i < 5) {
                    try {
                        apk = ZipFile(apkFile, ZipFile.OPEN_READ)
                        break
                    } catch (e: IOException) {
                        ++i
                    }
                }

                if (apk != null) {
                    i = 0

                    while (i < 5) {
                        for (abi in abis) {
                            // Builds the entry path lib/<abi>/<libName>, for example
                            // lib/arm64-v8a/libfoo.so for abi arm64-v8a and libName libfoo.so.
                            val entryName = (("lib"
                                + File.separatorChar) + abi
                                + File.separatorChar
                                    + libName)


                            logger.log("Looking for %s in APK %s...", arrayOf<Any?>(entryName, apkPath))

                            val entry = apk.getEntry(entryName)

                            if (entry != null) {
                                val result = ShortcutHost(19, false)
                                result.first = apk
                                result.second = entry
                                return result
                            }
                        }
                        ++i
                    }

                    closeQuietly(apk)
                }
            }

            return null
        }


        @JvmStatic
        fun listNativeLibAbis(context: Context, libName: String): Array<String?> {
            val separatorChar = File.separatorChar
            // Group 1 captures one path segment containing no separator, so lib/x86_64/libfoo.so
            // yields x86_64, while a deeper path such as lib/a/b/libfoo.so does not match.
            val libExp = Pattern.compile(("lib" + separatorChar) + "([^\\" + separatorChar + "]*)" + separatorChar + libName)
            val results = HashSet<String?>()

            for (apkPath in getApkPaths(context)) {
                var apk: ZipFile
                try {
                    apk = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (e: IOException) {
                    // An APK that cannot be opened is skipped rather than failing the whole
                    // listing.
                    continue
                }


                val e = apk.entries()
                while (e.hasMoreElements()) {
                    val matcher = libExp.matcher(e.nextElement().name)
                    if (matcher.matches()) {
                        results.add(matcher.group(1))
                    }
                }
            }
            return results.toTypedArray<String?>()
        }


        @JvmStatic
        fun startMicService(context: Context, ownerToken: String): Boolean {
            val decision =
                synchronized(NoteHelper.storeLock) {
                    // Ownership rules: an empty slot is taken; the current owner may call again; a
                    // slot held by "assist_prebuffer" is taken over by any other token. Any other
                    // case is refused, so with "noteA" holding the slot, a call from "noteB"
                    // returns false.
                    when {
                        NoteHelper.pendingTag == null -> {
                            NoteHelper.pendingTag = ownerToken
                            true
                        }
                        NoteHelper.pendingTag == ownerToken -> true
                        NoteHelper.pendingTag == "assist_prebuffer" && ownerToken != "assist_prebuffer" -> {
                            NoteHelper.pendingTag = ownerToken
                            true
                        }
                        else -> false
                    }
                }
            if (!decision) {
                // The owner is re-read under the lock only for the log line, so the value logged
                // may already differ from the one that caused the refusal.
                val currentOwner = synchronized(NoteHelper.storeLock) { NoteHelper.pendingTag }
                logEvent("mic_fgs_owner_rejected", "owner=$currentOwner")
                return false
            }
            return try {
                val intent = Intent(context, MicForegroundService::class.java)
                    .setAction("")
                    .putExtra("owner_token", ownerToken)
                // From API level O a background start has to go through the foreground-service
                // path. Older releases use a plain startService.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    AndroidHelpers.startForegroundCompat(context, intent)
                } else {
                    context.startService(intent)
                }
                logSimpleEvent("mic_fgs_requested")
                true
            } catch (error: Exception) {
                synchronized(NoteHelper.storeLock) {
                    // Clears the slot only if it still belongs to this token, so a claim made by
                    // another caller in the meantime is left intact.
                    if (NoteHelper.pendingTag == ownerToken) {
                        NoteHelper.pendingTag = null
                    }
                }
                logEvent(
                    "mic_fgs_start_failed",
                    "reason=${error.javaClass.simpleName}",
                )
                Toast.makeText(context, "录音前台服务启动失败：${error.message}", Toast.LENGTH_LONG).show()
                false
            }
        }

        @JvmStatic
        fun stopMicService(context: Context, ownerToken: String): Boolean {
            val allowed =
                synchronized(NoteHelper.storeLock) {
                    if (NoteHelper.pendingTag == ownerToken) {
                        NoteHelper.pendingTag = null
                        true
                    } else {
                        false
                    }
                }
            if (!allowed) {
                logEvent("mic_fgs_stop_rejected", "token=$ownerToken")
                return false
            }
            return try {
                context.stopService(Intent(context, MicForegroundService::class.java))
                logSimpleEvent("mic_fgs_stop_requested")
                true
            } catch (error: Exception) {
                false
            }
        }

        @JvmStatic
        fun writeTextAtomically(file: File, text: String) {
            // The parent directory is created first, otherwise the temporary file could not be
            // opened.
            file.parentFile?.mkdirs()
            // Text goes to a sibling "<name>.tmp" that then replaces the target by rename, so a
            // reader normally sees either the old or the complete new content.
            val tmpFile = File(file.parentFile, file.name + ".tmp")
            FileOutputStream(tmpFile).use { stream ->
                stream.write(text.toByteArray(Charsets.UTF_8))
                stream.flush()
                // The fsync is best effort; a failure to sync does not abort the write.
                runCatching { stream.fd.sync() }
            }
            // Fall back to a direct write when the rename is refused.
            if (!tmpFile.renameTo(file)) {
                file.writeText(text, Charsets.UTF_8)
                tmpFile.delete()
            }
        }

        @JvmStatic
        fun loadIncomingAudio(context: Context): List<Any> {
            val incomingDir = File(context.filesDir, "watch_incoming")
            incomingDir.mkdirs()

            // A null listing (directory unreadable) yields an empty list instead of an exception.
            val jsonFiles = incomingDir.listFiles(JsonFileFilter(0)) ?: return emptyList<Any>()
            val results = ArrayList<Any>()

            for (jsonFile in jsonFiles) {
                try {
                    val json = JSONObject(jsonFile.readText(Charsets.UTF_8))
                    val audioPath = json.optString("audioPath", "")
                    val syncUuid = json.optString("syncUuid", "")

                    // A syncUuid made only of whitespace counts as missing, so its descriptor
                    // falls to the else branch and is deleted. The audio path itself is not
                    // trimmed.
                    if (syncUuid.trim().isNotEmpty()) {
                        // A record needs a non-empty syncUuid and an existing audio file.
                        if (!audioPath.isNotEmpty() || !File(audioPath).exists()) {
                            // Audio missing — discard the metadata file.
                            jsonFile.delete()
                        } else results.add(toActionFields(json))
                    } else {
                        jsonFile.delete()
                    }
                } catch (t: Throwable) {
                    Log.w(
                        "IxraNoService",
                        "Skipping corrupt watch meta file " + jsonFile.name + ": " + t.message,
                    )
                }
            }

            // Sorting runs after all files are read, so the order does not depend on directory
            // listing order.
            results.sortWith(AddressComparator(4))
            return results
        }

        @JvmStatic
        fun toActionFields(obj: JSONObject): Map<String, Any?> =
            mapOf<String, Any?>(
                "syncUuid" to obj.optString("syncUuid", ""),
                "createdAtMs" to obj.optLong("createdAtMs", 0L),
                "durationSec" to obj.optInt("durationSec", 0),
                "category" to obj.optString("category", "memo"),
                "categoryManual" to obj.optInt("categoryManual", 1),
                "audioCodec" to obj.optString("audioCodec", "wav_pcm16_16k_mono"),
                "audioSha256" to obj.optString("audioSha256", ""),
                "audioSizeBytes" to obj.optLong("audioSizeBytes", 0L),
                "sourceDevice" to obj.optString("sourceDevice", "galaxy_watch_wearos"),
                "origin" to obj.optString("origin", "watch_app"),
                "audioPath" to obj.optString("audioPath", ""),
                "receivedAtMs" to obj.optLong("receivedAtMs", 0L),
                "envelopeJson" to obj.optString("envelopeJson", ""),
            )

        @JvmStatic
        fun loadPendingActions(context: Context): List<Any> {
            val pendingDir = File(context.filesDir, "watch_pending_actions")
            pendingDir.mkdirs()

            val jsonFiles = pendingDir.listFiles(JsonFileFilter(1)) ?: return emptyList<Any>()
            val results = ArrayList<Any>()

            for (jsonFile in jsonFiles) {
                try {
                    val json = JSONObject(jsonFile.readText(Charsets.UTF_8))
                    // When the file has no actionId, its name without the last extension is used,
                    // so "abc.json" gives "abc".
                    val fallbackActionId = jsonFile.name.substringBeforeLast(".")
                    val actionId = json.optString("actionId", fallbackActionId)
                    val syncUuid = json.optString("syncUuid", "").trim()
                    val action = json.optString("action", "").trim()
                    val actionTimestampMs =
                        if (json.has("actionTimestampMs") && !json.isNull("actionTimestampMs")) {
                            json.optLong("actionTimestampMs", json.optLong("actedAtMs", 0L))
                        } else {
                            json.optLong("actedAtMs", 0L)
                        }
                    val targetEpochMs =
                        if (json.has("targetEpochMs") && !json.isNull("targetEpochMs")) {
                            // Only a positive target is kept; 0 or a negative value leaves the key
                            // out of the map entirely.
                            json.optLong("targetEpochMs", 0L).takeIf { it > 0L }
                        } else {
                            null
                        }

                    if (syncUuid.isNotEmpty() && action.isNotEmpty()) {
                        results.add(
                            buildMap<String, Any>(8) {
                                put("actionId", actionId)
                                put("syncUuid", syncUuid)
                                put("action", action)
                                put("actedAtMs", actionTimestampMs)
                                put("actionTimestampMs", actionTimestampMs)
                                if (targetEpochMs != null) {
                                    put("targetEpochMs", targetEpochMs)
                                }
                            },
                        )
                    } else {
                        jsonFile.delete()
                    }
                } catch (t: Throwable) {
                    Log.w(
                        "IxraNoService",
                        "Skipping corrupt watch action file " + jsonFile.name + ": " + t.message,
                    )
                }
            }

            results.sortWith(AddressComparator(3))
            return results
        }

        @JvmStatic
        fun sendAudioAck(
            context: Context,
            syncUuid: String,
            status: String,
            diaryId: Long?,
        ): Boolean {
            // Drop the local metadata and audio for this upload; failures are ignored.
            try {
                // The file names come from the normalized uuid, while the payload below still
                // carries the caller's original syncUuid.
                val safeUuid = NoteHelper.normalizeSyncUuid(syncUuid)
                val dir = File(context.filesDir, "watch_incoming")
                dir.mkdirs()
                File(dir, "$safeUuid.json").delete()
                File(dir, "$safeUuid.wav").delete()
            } catch (ignored: Throwable) {
            }
            val ok = JSONObject()
            ok.put("syncUuid", syncUuid)
            ok.put("status", status)
            if (diaryId != null) {
                ok.put("diaryId", diaryId.toLong())
            }
            val bytes = ok.toString().toByteArray(Charsets.UTF_8)
            val nodes = collectWatchNodeIds(context)
            if (nodes.isEmpty()) {
                Log.i(
                    "IxraNoService",
                    "No connected watch node for audio ACK syncUuid=$syncUuid (will piggyback on DataClient)",
                )
                // With no node found the acknowledgement is not sent at all, and false tells the
                // caller so.
                return false
            }
            var sent = false
            val client = AudioChannelClient(context, ChannelClock.DEFAULT, 3)
            // Nodes are handled one after another with their own try, so a failure on one node
            // does not stop the others. Total time grows with the number of nodes.
            for (nodeId in nodes) {
                try {
                    val dispatcher = client.dispatcher
                    val call = SendMessageCall(dispatcher, nodeId, "/flashmemo/audio_ack/v1", bytes)
                    dispatcher.execute(call)
                    val future = FutureAdapter.toFuture(call, ChannelTimeoutFactory(17))
                    val unit = TimeUnit.SECONDS
                    TaskWaiter.await(future, 10L)
                    sent = true
                } catch (error: Throwable) {
                    Log.w("IxraNoService", "Failed sending audio ACK to node=" + nodeId + ": " + error.message)
                }
            }
            logEvent(
                "watch_audio_ack_sent",
                "uuid=" + syncUuid + " status=" + status + " sent=" + sent + " nodes=" + nodes.size,
            )
            return sent
        }

        @JvmStatic
        fun sendReminderActionAck(
            context: Context,
            actionId: String,
            syncUuid: String,
            sourceNodeId: String?,
        ): Boolean {
            val safeActionId = actionId.trim()
            if (safeActionId.isEmpty()) return false
            val payload = JSONObject()
            payload.put("actionId", safeActionId)
            if (syncUuid.isNotEmpty()) payload.put("syncUuid", syncUuid)
            payload.put("status", "ok")
            val bytes = payload.toString().toByteArray(Charsets.UTF_8)
            // The node that sent the action comes first, then every connected watch node.
            val nodes = LinkedHashSet<String>()
            // Adding the source node first puts it at the front of the send order. The set then
            // skips it if the lookup reports it again.
            if (!sourceNodeId.isNullOrBlank()) nodes.add(sourceNodeId)
            nodes.addAll(collectWatchNodeIds(context))
            if (nodes.isEmpty()) {
                Log.i(
                    "IxraNoService",
                    "No connected watch node for reminder action ACK actionId=$safeActionId",
                )
                return false
            }
            var sent = false
            val client = AudioChannelClient(context, ChannelClock.DEFAULT, 3)
            for (nodeId in nodes) {
                try {
                    val dispatcher = client.dispatcher
                    val call = SendMessageCall(dispatcher, nodeId, "/flashmemo/reminder_action_ack/v1", bytes)
                    dispatcher.execute(call)
                    val future = FutureAdapter.toFuture(call, ChannelTimeoutFactory(17))
                    val unit = TimeUnit.SECONDS
                    TaskWaiter.await(future, 10L)
                    sent = true
                } catch (error: Throwable) {
                    Log.w(
                        "IxraNoService",
                        "Failed sending reminder action ACK to node=$nodeId: ${error.message}",
                    )
                }
            }
            logEvent(
                "watch_reminder_action_ack_sent",
                "actionId=${safeActionId} status=ok sent=$sent nodes=${nodes.size}",
            )
            return sent
        }

        @JvmStatic
        fun isActionProcessed(context: Context, actionId: String): Boolean {
            synchronized(IxraNoService.prefsLock) {
                val raw =
                    context.getSharedPreferences("flashmemo_wear_bridge_v1", Context.MODE_PRIVATE)
                        .getString("processed_reminder_action_ids", "") ?: ""
                if (raw.isEmpty()) return false
                val ids =
                    raw.split('\n', ignoreCase = false, limit = 0)
                return ids.any { it == actionId }
            }
        }

        @JvmStatic
        fun removePendingAction(context: Context, actionId: String): Boolean {
            // If normalizeSyncUuid throws for this id, nothing is recorded, deleted or sent.
            val baseName = runCatching { NoteHelper.normalizeSyncUuid(actionId) }.getOrNull() ?: return false
            val pendingDir = File(context.filesDir, "watch_pending_actions")
            pendingDir.mkdirs()
            val actionFile = File(pendingDir, "$baseName.json")
            var syncUuid = ""
            var sourceNodeId: String? = null
            // syncUuid and sourceNodeId are read before the file is deleted, because the
            // acknowledgement below needs them.
            if (actionFile.isFile) {
                try {
                    val root = JSONObject(actionFile.readText(Charsets.UTF_8))
                    syncUuid = root.optString("syncUuid", "").trim()
                    sourceNodeId = root.optString("sourceNodeId", "").trim()
                        .takeIf { it.isNotEmpty() }
                } catch (ignored: Throwable) {
                    // A corrupt descriptor is still removed below.
                }
            }
            synchronized(IxraNoService.prefsLock) {
                val safeActionId = actionId.trim()
                if (safeActionId.isNotEmpty()) {
                    val prefs =
                        context.getSharedPreferences(
                            "flashmemo_wear_bridge_v1",
                            Context.MODE_PRIVATE,
                        )
                    val existing =
                        prefs.getString("processed_reminder_action_ids", "") ?: ""
                    // Blank entries and earlier copies of this id are removed before it is
                    // appended, so the id appears once and ends up newest.
                    val ids =
                        existing
                            .split('\n', ignoreCase = false, limit = 0)
                            .filter { it.isNotBlank() && it != safeActionId }
                            .toMutableList()
                    ids.add(safeActionId)
                    // With 120 ids kept and a new one added, the list reaches 121 and takeLast
                    // drops the single oldest id.
                    val trimmed =
                        if (ids.size > ACTION_ACK_MAX_IDS) {
                            ids.takeLast(ACTION_ACK_MAX_IDS)
                        } else {
                            ids
                        }
                    prefs.edit()
                        .putString(
                            "processed_reminder_action_ids",
                            trimmed.joinToString("\n"),
                        )
                        .apply()
                }
            }
            // A file that was already absent counts as deleted.
            val deleted = !actionFile.exists() || actionFile.delete()
            try {
                sendReminderActionAck(context, actionId, syncUuid, sourceNodeId)
            } catch (ignored: Throwable) {
            }
            return deleted
        }

        @JvmStatic
        fun scheduleRecovery(
            context: Context,
            restartKey: String,
            reason: String,
            result: MethodChannel.Result,
        ) {
            // A task posted while the window is closed blocks any new request.
            if (MainActivity.hotPatchAutoRecoveryRunnable != null && !MainActivity.recoveryWindowOpen) {
                result.success(false)
                return
            }
            // The same key already pending is treated as a duplicate and refused without
            // disturbing the queued task.
            if (MainActivity.hotPatchAutoRecoveryRunnable != null &&
                MainActivity.pendingRestartKey == restartKey
            ) {
                result.success(false)
                return
            }
            // An open window with a different key is cancelled before validation, so a new request
            // replaces the previous one even if it then fails validation.
            if (MainActivity.recoveryWindowOpen) {
                clearRecoveryState()
            }
            val appContext = context.getApplicationContext()
            if (!isValidRecoveryKey(appContext, restartKey)) {
                result.success(false)
                return
            }
            val recoveryContext = context.getApplicationContext()
            // Cleared again so that no stale task or result is left behind before the new state is
            // written.
            clearRecoveryState()
            MainActivity.pendingRestartKey = restartKey
            MainActivity.recoveryWindowOpen = true
            // The Flutter result is held here so that clearRecoveryState can answer it with false
            // if the task is cancelled.
            MainActivity.hotPatchAutoRecoveryResult = result
            val runnable =
                HotPatchIdleRestartTask(true, reason, restartKey, recoveryContext)
            MainActivity.hotPatchAutoRecoveryRunnable = runnable
            MainActivity.mainHandler.postDelayed(
                runnable,
                HOT_PATCH_AUTO_RECOVERY_RESTART_DELAY_MS,
            )
        }

        @JvmStatic
        fun saveHotPatchRestartKey(
            context: Context,
            restartKey: String?,
        ): Boolean {
            val prefs: SharedPreferences =
                context.getSharedPreferences(
                    HOT_PATCH_AUTO_RECOVERY_PREFS_FILE_NAME,
                    Context.MODE_PRIVATE,
                )
            return prefs.edit()
                .putString(HOT_PATCH_AUTO_RESTART_KEY_KEY, restartKey)
                .putLong(
                    HOT_PATCH_AUTO_RESTART_AT_KEY,
                    System.currentTimeMillis(),
                )
                .commit()
        }

        @JvmStatic
        fun pushRemindersSnapshot(context: Context, snapshotJson: String): Boolean {
            context.getSharedPreferences("flashmemo_wear_bridge_v1", Context.MODE_PRIVATE)
                .edit()
                .putString("last_reminders_snapshot_json", snapshotJson)
                .apply()
            return try {
                val request = DataItemRequestBuilder.create("/flashmemo/reminders/v1")
                val dataMap = request.dataMap as DataValues
                dataMap.values.put("reminders_json", snapshotJson)
                val updatedAtMs = System.currentTimeMillis()
                // A fresh timestamp goes with every push, so two pushes with the same JSON still
                // carry different content.
                dataMap.values.put("updated_at_ms", updatedAtMs)
                val putRequest = request.build()
                putRequest.deadlineMs = 0L

                val client = AudioChannelClient(context, ChannelClock.DEFAULT, 2)
                val dispatcher = client.dispatcher
                val call = ChannelListener(dispatcher, putRequest)
                dispatcher.execute(call)
                val future = FutureAdapter.toFuture(call, ChannelTimeoutFactory(15))
                val unit = TimeUnit.SECONDS
                TaskWaiter.await(future, 15L)
                Log.i(
                    "IxraNoService",
                    "Pushed reminders snapshot to Wear DataClient bytes=" + snapshotJson.length,
                )
                true
            } catch (error: Throwable) {
                Log.w(
                    "IxraNoService",
                    "pushRemindersSnapshot failed (GMS Wear unavailable?): " + error.message,
                )
                false
            }
        }

        @JvmStatic
        fun clearRecoveryState() {
            val runnable = MainActivity.hotPatchAutoRecoveryRunnable
            if (runnable != null) {
                MainActivity.mainHandler.removeCallbacks(runnable)
            }
            MainActivity.hotPatchAutoRecoveryRunnable = null
            MainActivity.pendingRestartKey = null
            MainActivity.recoveryWindowOpen = false
            val result = MainActivity.hotPatchAutoRecoveryResult
            if (result != null) {
                MainActivity.hotPatchAutoRecoveryResult = null
                result.success(false)
            }
        }

        @JvmStatic
        fun notifyAlarmState(alarmId: Int, ringing: Boolean) {
            val ch = MainActivity.methodChannel ?: return
            val method = if (ringing) "onAlarmRinging" else "onAlarmStopped"
            ch.invokeMethod(method, mapOf("alarm_id" to alarmId), null)
        }

        @JvmStatic
        fun logEvent(event: String, detail: String) {
            val stamp = System.currentTimeMillis().toString()
            val suffix = if (detail.isEmpty()) "" else " $detail"
            DebugLog.log(
                stamp + " event=" + event + suffix,
            )
        }

        @JvmStatic
        fun logSimpleEvent(event: String) {
            logEvent(event, "")
        }

        @JvmStatic
        fun isAppInitialized(): Boolean {
            return MainActivity.hostReady || ShengwujiApplication.inForeground
        }

        @JvmStatic
        fun isHotPatchPending(): Boolean {
            synchronized(NoteHelper.storeLock) {
                if (NoteHelper.pendingTag != null) return true
            }
            return AssistController.activeSession != null ||
                AssistController.activeActivity != null ||
                AssistController.recordingActive ||
                !AssistController.preservationAcked ||
                AssistController.prebuffer != null
        }

        // A key is "versionCode:buildTime" and must match the installed version code.
        @JvmStatic
        fun isValidRecoveryKey(context: Context, restartKey: String): Boolean {
            // The state checks run before any parsing, so a well-formed key is still refused while
            // a hot-patch target is set, the app is up, the Dart side is busy or work is pending.
            if (restartKey.isBlank()) return false
            if (!MainActivity.pendingHotPatchTarget.isNullOrBlank()) return false
            if (isAppInitialized()) return false
            if (MainActivity.dartBusy) return false
            if (isHotPatchPending()) return false

            // Exactly one ':' is required; the parts then split as, for example, "123:456" into
            // version code 123 and build time 456. Non-numeric or negative parts are rejected.
            val separatorCount = restartKey.count { it == ':' }
            if (separatorCount != 1) return false
            val parts =
                restartKey.split(':', ignoreCase = false, limit = 0)
            val incomingVersionCode = parts[0].toLongOrNull() ?: return false
            val incomingBuildTime = parts[1].toLongOrNull() ?: return false
            if (incomingVersionCode < 0 || incomingBuildTime < 0) return false

            val installedVersionCode =
                try {
                    // The flags overload is used from API level TIRAMISU, and longVersionCode from
                    // P. Earlier releases fall back to the int versionCode.
                    val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.packageManager.getPackageInfo(
                            context.packageName,
                            PackageManager.PackageInfoFlags.of(0),
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        packageInfo.longVersionCode
                    } else {
                        @Suppress("DEPRECATION")
                        packageInfo.versionCode.toLong()
                    }
                } catch (t: Throwable) {
                    Log.w(
                        "MainActivity",
                        "isValidRecoveryKeyForInstalledBuild failed: ${t.message}",
                    )
                    return false
                }
            // A key made for another version code, for example 122 while 123 is installed, is
            // refused.
            if (incomingVersionCode != installedVersionCode) return false

            // A key whose "<prefix>:<key>" flag is true has already been used and is refused. Any
            // other key that passes the checks above is accepted.
            return !context.getSharedPreferences(
                HOT_PATCH_AUTO_RECOVERY_PREFS_FILE_NAME,
                Context.MODE_PRIVATE,
            ).getBoolean("$HOT_PATCH_AUTO_RECOVERY_RESTART_KEY:$restartKey", false)
        }

        @JvmStatic
        fun shouldAutoRestart(context: Context, restartKey: String): Boolean {
            if (restartKey.isBlank()) return false
            if (MainActivity.pendingHotPatchTarget != restartKey) return false
            if (isAppInitialized()) return false
            if (MainActivity.dartBusy) return false
            if (isHotPatchPending()) return false

            val prefs: SharedPreferences =
                context.getSharedPreferences(HOT_PATCH_AUTO_RECOVERY_PREFS_FILE_NAME, Context.MODE_PRIVATE)
            // A key already restarted for is skipped; otherwise allow one restart per two minutes.
            if (prefs.getString(HOT_PATCH_AUTO_RESTART_KEY_KEY, null) == restartKey) return false
            // The timestamp is read through prefs.all with a Number cast, so a missing or
            // non-numeric value becomes 0 and allows a restart. For example, a save at 1,000,000
            // ms and a check at 1,100,000 ms give 100,000 ms elapsed, which is under 120,000 and
            // so refuses.
            val savedAt = (prefs.all[HOT_PATCH_AUTO_RESTART_AT_KEY] as? Number)
                ?.toLong() ?: 0L
            val now = System.currentTimeMillis()
            return savedAt <= 0L ||
                now - savedAt >= 120000L
        }

    }
}
