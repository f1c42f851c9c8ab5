/*
 * Gathers the app's native helpers into one singleton: opening the assist and recording screens,
 * building home-screen widgets from a shared preferences store, scheduling alarms and calendar
 * events, saving images, and reporting device capabilities. Widget data moves one way:
 * saveLatestNote and setRecording write the store, then refreshWidgets rebuilds every RemoteViews
 * from loadLatestNoteState. Shared items wait in a JSON queue file under filesDir/shared_inbox,
 * and every read-modify-write of it runs under queueLock, with saveQueue replacing the file
 * through a temp file and atomicMove. Capture traces are grouped into short sessions under
 * traceLock, and volatile fields hold process-wide state between callers.
 */
package app.assist3

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import android.provider.CalendarContract
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RemoteViews

import com.qualelin.shannian.AlarmReceiver
import com.qualelin.shannian.BraunLatestNoteWidgetProvider
import com.qualelin.shannian.BraunNotebookWidgetProvider
import com.qualelin.shannian.BraunRecWidgetProvider
import com.qualelin.shannian.MainActivity
import com.qualelin.shannian.R
import com.qualelin.shannian.ShannianAssistActivity

import app.ixrano.IxraNoHelper

import java.io.DataInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TimeZone
import kotlin.math.min

import org.json.JSONArray
import org.json.JSONObject

/**
 * A single process-wide object, so the volatile fields and the two lock objects below are shared
 * by every caller in the process, whichever thread or component it runs on.
 */
internal object NoteHelper {
    /**
     * Extra keys shared with the launched activities; both starters below put the caller's source
     * under the same key so the target can read it the same way.
     */
    const val EXTRA_ASSIST_SOURCE = "assist_source"
    const val EXTRA_ASSIST_KEYGUARD = "assist_keyguard"

    /**
     * Starts the assist activity in a new task, or reuses the instance already on top. Unlike
     * startAssistActivity there is no try/catch, so a failed startActivity reaches the caller and
     * no probe event is logged for it.
     */
    @JvmStatic
    fun startAssistOverlay(context: Context, source: String, isKeyguardLocked: Boolean) {
        // NEW_TASK is needed because the context may not be an activity; SINGLE_TOP with CLEAR_TOP
        // brings back an existing instance instead of stacking a second one.
        val intent = Intent(context, ShannianAssistActivity::class.java).apply {
            putExtra(EXTRA_ASSIST_KEYGUARD, isKeyguardLocked)
            putExtra(EXTRA_ASSIST_SOURCE, source)
            addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
        context.startActivity(intent)
        logProbeEvent("assist_overlay_activity_started", source, "keyguard=$isKeyguardLocked")
    }

    /**
     * Opens the main activity with assist_record set to true. Failure never reaches the caller: it
     * is logged as a probe event with the exception's class name and shown to the user as a long
     * toast carrying the exception message.
     */
    @JvmStatic
    fun startAssistActivity(context: Context, source: String) {
        val intent =
                Intent(context, MainActivity::class.java).apply {
                    putExtra("assist_record", true)
                    putExtra(EXTRA_ASSIST_SOURCE, source)
                    addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
        try {
            context.startActivity(intent)
            logProbeEvent("assist_activity_started", source)
        } catch (error: Exception) {
            // Only the simple class name goes into the probe line; the full message appears in the
            // toast.
            logProbeEvent(
                    "assist_activity_failed",
                    source,
                    "reason=${error.javaClass.simpleName}"
            )
            android.widget.Toast.makeText(
                            context,
                            "无法打开摘星闪记录音页：${error.message}",
                            android.widget.Toast.LENGTH_LONG
                    )
                    .show()
        }
    }

    /**
     * Builds the tap action for the record buttons: an implicit action limited to this package by
     * setPackage, so only this app's own activity can resolve it. The caller's requestCode keeps
     * each widget's PendingIntent apart, since two PendingIntents with the same code and matching
     * intent would overwrite each other under FLAG_UPDATE_CURRENT.
     */
    @JvmStatic
    fun quickRecordPendingIntent(context: Context, requestCode: Int): PendingIntent {
        val intent =
                Intent("com.qualelin.shannian.ACTION_QUICK_RECORD").apply {
                    setPackage(context.packageName)
                    addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    putExtra("widget_source", "home_widget")
                }
        // FLAG_IMMUTABLE stops the launcher or any other holder from changing the extras before
        // sending.
        return PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Redraws only the record widget and latest-note widget providers; notebook widgets are drawn
     * by updateNotebookWidgets alone. runCatching swallows any error, so a failed widget update
     * never breaks the caller that just saved state.
     */
    @JvmStatic
    fun refreshWidgets(context: Context) {
        runCatching {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val recIds =
                    appWidgetManager.getAppWidgetIds(
                            ComponentName(context, BraunRecWidgetProvider::class.java)
                    )
            // The empty checks skip reading preferences and building views when no widget of that
            // kind is placed on the home screen.
            if (recIds.isNotEmpty()) {
                updateRecWidgets(context, appWidgetManager, recIds)
            }
            val latestNoteIds =
                    appWidgetManager.getAppWidgetIds(
                            ComponentName(context, BraunLatestNoteWidgetProvider::class.java)
                    )
            if (latestNoteIds.isNotEmpty()) {
                updateLatestNoteWidgets(context, appWidgetManager, latestNoteIds)
            }
        }
    }

    /**
     * Asks the launcher to pin a widget and returns what requestPinAppWidget returns, or false
     * below API 26, when pinning is unsupported, or on any exception. widgetType picks the
     * provider: "latest_note" and "notebook" map to their providers and any other value, including
     * an unknown string, falls back to the record widget.
     */
    @JvmStatic
    fun canPinWidget(context: Context, widgetType: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return runCatching {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    if (!appWidgetManager.isRequestPinAppWidgetSupported) {
                        false
                    } else {
                        val providerClass =
                                when (widgetType) {
                                    "latest_note" ->
                                            BraunLatestNoteWidgetProvider::class
                                                    .java
                                    "notebook" ->
                                            BraunNotebookWidgetProvider::class.java
                                    else ->
                                            BraunRecWidgetProvider::class.java
                                }
                        // The two null arguments mean no extras for the provider and no callback
                        // once the pin completes.
                        appWidgetManager.requestPinAppWidget(
                                ComponentName(context, providerClass),
                                null,
                                null
                        )
                    }
                }
                .getOrDefault(false)
    }

    /**
     * Always persists the flag so widgets rebuilt later read it, but redraws only when it differs
     * from the in-memory copy. recordingState starts null, so the first call in a process always
     * redraws, and repeated calls with the same value cost one preference write and nothing more.
     */
    @JvmStatic
    fun setRecording(context: Context, v: Boolean) {
        context.getSharedPreferences("zhaixing_braun_widget_store_v1", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("is_recording", v)
                .apply()
        if (recordingState != v) {
            recordingState = v
            refreshWidgets(context)
        }
    }

    /**
     * Trims the inputs, stores them for the latest-note widget and redraws only when the combined
     * snapshot differs from the last one saved in this process. A blank category becomes the
     * default flash tag.
     */
    @JvmStatic
    fun saveLatestNote(
        context: Context,
        id: String,
        title: String,
        category: String,
        createdAtMs: Long
    ) {
        val safeId = id.trim()
        val safeTitle = title.trim()
        val safeCategory = category.trim().ifEmpty { "闪念" }
        // Pipe-joined key for change detection, e.g. id " n1 ", category "", title "Buy milk ",
        // time 5000 gives "n1|闪念|Buy milk|5000"; a second identical call is then skipped.
        val snapshot =
                "$safeId|$safeCategory|$safeTitle|$createdAtMs"
        context.getSharedPreferences("zhaixing_braun_widget_store_v1", Context.MODE_PRIVATE)
                .edit()
                .putString("latest_note_id", safeId)
                .putString("latest_note_title", safeTitle)
                .putString("latest_note_category", safeCategory)
                .putLong("latest_note_created_ms", createdAtMs)
                .apply()
        if (lastWidgetState != snapshot) {
            lastWidgetState = snapshot
            refreshWidgets(context)
        }
    }

    /**
     * Reads the store back with null strings, 0 for the time and false for recording when a key is
     * missing; the widget builders treat those values as having no note yet.
     */
    @JvmStatic
    fun loadLatestNoteState(context: Context): BraunWidgetSnapshot {
        val sp = context.getSharedPreferences("zhaixing_braun_widget_store_v1", Context.MODE_PRIVATE)
        return BraunWidgetSnapshot(
                sp.getString("latest_note_id", null),
                sp.getString("latest_note_title", null),
                sp.getString("latest_note_category", null),
                sp.getLong("latest_note_created_ms", 0L),
                sp.getBoolean("is_recording", false)
        )
    }

    /**
     * Every record widget shares one PendingIntent (request code 40901) and shows its status badge
     * only while recording is on.
     */
    @JvmStatic
    fun updateRecWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val snapshot = loadLatestNoteState(context)
        val recordPendingIntent = quickRecordPendingIntent(context, 40901)
        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(context.packageName, R.layout.widget_braun_rec)
            views.setOnClickPendingIntent(R.id.rec_widget_button, recordPendingIntent)
            views.setViewVisibility(
                    R.id.rec_status_badge,
                    if (snapshot.isRecording) View.VISIBLE else View.GONE
            )
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Builds the latest-note widget: the orb starts quick recording (40902) and the rest of the
     * widget opens the app with type=open_diary (40903). The label, title and time text are worked
     * out once and applied to every widget id.
     */
    @JvmStatic
    fun updateLatestNoteWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val snapshot = loadLatestNoteState(context)
        val recordPendingIntent = quickRecordPendingIntent(context, 40902)
        // Falls back to an explicit MainActivity intent when the package has no launch intent.
        val openIntent =
                (context.packageManager.getLaunchIntentForPackage(context.packageName)
                        ?: Intent(context, MainActivity::class.java)).apply {
                    addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    putExtra("type", "open_diary")
                }
        val openPendingIntent =
                PendingIntent.getActivity(
                        context,
                        40903,
                        openIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

        val categoryText =
                when {
                    snapshot.isRecording -> "● ON-AIR"
                    snapshot.category.orEmpty().trim().isNotEmpty() ->
                            when {
                                snapshot.category.orEmpty().trim().contains("心情") ||
                                        snapshot.category.orEmpty().trim().equals("mood", ignoreCase = true) -> "MOOD"
                                snapshot.category.orEmpty().trim().contains("灵感") ||
                                        snapshot.category.orEmpty().trim().equals("idea", ignoreCase = true) -> "IDEA"
                                snapshot.category.orEmpty().trim().contains("待办") ||
                                        snapshot.category.orEmpty().trim().equals("todo", ignoreCase = true) ||
                                        snapshot.category.orEmpty().trim().contains("备忘") ||
                                        snapshot.category.orEmpty().trim().equals("memo", ignoreCase = true) -> "MEMO"
                                else -> "FLASH MEMO"
                            }
                    else -> "FLASH MEMO"
                }
        // A blank or missing title shows a hint to tap the red button instead.
        val titleText =
                snapshot.title?.takeIf { it.isNotBlank() }
                        ?: "轻点左侧声波红钮，开始本机离线语音闪记。"
        // A time of 0 or less means no note has been saved yet. Otherwise the age picks the form:
        // diff 90,000 ms gives mins 1, "1分钟前"; diff 7,200,000 gives mins 120, "2小时前"; 1440 minutes
        // or more prints month/day and time. A time in the future makes diff negative, so it falls
        // into "刚刚".
        val timeText =
                if (snapshot.createdAtMs <= 0L) {
                    "本机离线"
                } else {
                    val now = System.currentTimeMillis()
                    val diff = now - snapshot.createdAtMs
                    val mins = diff / (60 * 1000L)
                    when {
                        diff < 60 * 1000L -> "刚刚"
                        mins < 60L -> "${mins}分钟前"
                        // Integer division rounds down: 179 minutes still reads as 1 hour.
                        mins < 1440L -> "${mins / 60L}小时前"
                        else ->
                                java.text.SimpleDateFormat("MM/dd HH:mm", java.util.Locale.CHINA)
                                        .format(java.util.Date(snapshot.createdAtMs))
                    }
                }

        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(context.packageName, R.layout.widget_braun_latest_note)
            // The orb gets its own click handler, set along with the root's, so tapping the orb
            // records and tapping anywhere else opens the app.
            views.setOnClickPendingIntent(R.id.latest_note_widget_orb, recordPendingIntent)
            views.setOnClickPendingIntent(R.id.latest_note_widget_root, openPendingIntent)
            views.setImageViewResource(
                    R.id.latest_note_orb_core,
                    if (snapshot.isRecording) R.drawable.widget_rec_orb_on else R.drawable.widget_rec_orb
            )
            views.setTextViewText(R.id.latest_note_status_text, categoryText)
            views.setTextViewText(R.id.latest_note_title_text, titleText)
            views.setTextViewText(R.id.latest_note_time_text, timeText)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Draws up to three recent notes. Titles and categories come from JSON strings in the widget
     * store and are paired by index, and the dark theme comes from the stored flag when one
     * exists, else from the system night mode. Every widget id shares one open-app PendingIntent
     * (40904).
     */
    @JvmStatic
    fun updateNotebookWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val sp = context.getSharedPreferences("zhaixing_braun_widget_store_v1", Context.MODE_PRIVATE)
        val titles = parseTrimmedList(sp.getString("notebook_widget_titles_v1", null))
        val categories =
                parseTrimmedList(sp.getString("notebook_widget_categories_v1", null))
        val isSysDark =
                (context.resources.configuration.uiMode and
                        android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                        android.content.res.Configuration.UI_MODE_NIGHT_YES
        // A stored flag wins even when false, so a user choice of light overrides a dark system;
        // only a missing key follows the system.
        val isDark =
                if (sp.contains("notebook_widget_is_dark_v1")) {
                    sp.getBoolean("notebook_widget_is_dark_v1", false)
                } else {
                    isSysDark
                }
        // Builds one tag per title; a title with no category at its index becomes "memo".
        val normalizedCategories = ArrayList<String>()
        for (i in titles.indices) {
            normalizedCategories.add(normalizeTypeTag(categories.getOrNull(i)))
        }
        val clickIntent =
                (context.packageManager.getLaunchIntentForPackage(context.packageName)
                        ?: Intent(context, MainActivity::class.java)).apply {
                    addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    putExtra("type", "open_diary")
                }
        val clickPendingIntent =
                PendingIntent.getActivity(
                        context,
                        40904,
                        clickIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(context.packageName, R.layout.widget_braun_notebook)
            views.setOnClickPendingIntent(R.id.notebook_widget_root, clickPendingIntent)
            val bg = if (isDark) R.drawable.widget_braun_bg_cloud_dark else R.drawable.widget_braun_bg_cloud
            // RemoteViews cannot set a drawable directly, so setBackgroundResource is called by
            // name through setInt.
            views.setInt(R.id.notebook_widget_root, "setBackgroundResource", bg)
            views.setInt(R.id.notebook_widget_header, "setBackgroundResource", R.drawable.widget_notebook_header_bg)
            views.setTextColor(R.id.notebook_widget_title, android.graphics.Color.rgb(207, 209, 210))
            views.setInt(
                    R.id.notebook_widget_dots,
                    "setBackgroundColor",
                    if (isDark) android.graphics.Color.rgb(58, 63, 71) else android.graphics.Color.rgb(91, 88, 82)
            )
            views.setTextColor(
                    R.id.notebook_widget_empty,
                    android.graphics.Color.rgb(140, 144, 150)
            )
            // The empty label shows only when no title survived parsing; rows with no title hide
            // themselves in bindNotebookRow.
            views.setViewVisibility(
                    R.id.notebook_widget_empty,
                    if (titles.isEmpty()) View.VISIBLE else View.GONE
            )
            // Rows are bound by fixed index 0 to 2; getOrNull passes null for missing entries,
            // which hides that row.
            bindNotebookRow(
                    views,
                    R.id.notebook_widget_row_1,
                    R.id.notebook_widget_col_badge_1,
                    R.id.notebook_widget_col_title_1,
                    titles.getOrNull(0),
                    normalizedCategories.getOrNull(0),
                    isDark
            )
            bindNotebookRow(
                    views,
                    R.id.notebook_widget_row_2,
                    R.id.notebook_widget_col_badge_2,
                    R.id.notebook_widget_col_title_2,
                    titles.getOrNull(1),
                    normalizedCategories.getOrNull(1),
                    isDark
            )
            bindNotebookRow(
                    views,
                    R.id.notebook_widget_row_3,
                    R.id.notebook_widget_col_badge_3,
                    R.id.notebook_widget_col_title_3,
                    titles.getOrNull(2),
                    normalizedCategories.getOrNull(2),
                    isDark
            )
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Parses a JSON array string into at most three trimmed strings. Blank input, malformed JSON
     * or any other error gives an empty list. The cap is applied before empty entries are dropped,
     * so ["a"," ","b","c"] gives [a, b], not [a, b, c].
     */
    @JvmStatic
    fun parseTrimmedList(raw: String?): List<String> {
        if (raw.isNullOrBlank()) return emptyList()
        return try {
            val arr = JSONArray(raw)
            val count = min(arr.length(), 3)
            val list = ArrayList<String>(count)
            for (i in 0 until count) {
                list.add(arr.optString(i).trim())
            }
            list.filter { it.isNotEmpty() }
        } catch (_: Throwable) {
            emptyList()
        }
    }

    /**
     * Maps a free-form tag to one of three values by substring, ignoring case: "Big Idea" gives
     * "idea", "心情好" gives "mood", and null, blank or anything else gives "memo". Idea is tested
     * first, so a tag holding both keywords counts as idea.
     */
    @JvmStatic
    fun normalizeTypeTag(rawTag: String?): String {
        val value = rawTag?.trim()?.lowercase().orEmpty()
        return when {
            value.contains("idea") || value.contains("灵感") -> "idea"
            value.contains("mood") || value.contains("心情") -> "mood"
            else -> "memo"
        }
    }

    /**
     * Shows or hides one notebook row and, when shown, sets its background, badge colour, badge
     * text and title. A blank or null title hides the row and returns before any other view is
     * touched.
     */
    @JvmStatic
    fun bindNotebookRow(
        views: RemoteViews,
        rowId: Int,
        badgeId: Int,
        titleId: Int,
        title: String?,
        category: String?,
        isDark: Boolean
    ) {
        val hasTitle = !title.isNullOrBlank()
        views.setViewVisibility(rowId, if (hasTitle) View.VISIBLE else View.GONE)
        if (!hasTitle) return
        // The category is normalized again here, so a raw tag passed in directly still yields one
        // of the three badge styles.
        val safeTag = normalizeTypeTag(category)
        val rowBg = if (isDark) R.drawable.widget_notebook_row_bg_dark else R.drawable.widget_notebook_row_bg
        val badgeBg = when (safeTag) {
            "idea" -> R.drawable.widget_notebook_badge_idea
            "mood" -> R.drawable.widget_notebook_badge_mood
            else -> R.drawable.widget_notebook_badge_memo
        }
        views.setInt(rowId, "setBackgroundResource", rowBg)
        views.setInt(badgeId, "setBackgroundResource", badgeBg)

        // The badge text depends on the default locale when the widget is drawn, not on the
        // category's language: Chinese locales get two stacked characters, others two stacked
        // letters.
        val isZh = java.util.Locale.getDefault().language == "zh"
        val badgeText = if (isZh) {
            when (safeTag) {
                "idea" -> "灵\n感"
                "mood" -> "心\n情"
                else -> "备\n忘"
            }
        } else {
            when (safeTag) {
                "idea" -> "I\nD"
                "mood" -> "M\nO"
                else -> "N\nO"
            }
        }
        views.setTextViewText(badgeId, badgeText)
        views.setTextViewText(titleId, title)

        // The badge text colour stays the same in both themes; only the title colour follows
        // isDark.
        views.setTextColor(badgeId, android.graphics.Color.rgb(240, 237, 230))
        views.setTextColor(
            titleId, 
            if (isDark) android.graphics.Color.rgb(240, 237, 230) else android.graphics.Color.rgb(52, 54, 48)
        )
    }

    @JvmField
    @Volatile var appContext: Context? = null

    /**
     * Last pipe-joined snapshot written by saveLatestNote, used only to skip redundant widget
     * redraws; null until the first save in this process.
     */
    @Volatile var lastWidgetState: String? = null

    /**
     * In-memory copy of the recording flag; null means unknown, so the next setRecording always
     * redraws.
     */
    @Volatile var recordingState: Boolean? = null

    @JvmField
    @Volatile var appVersion: String = "unknown"

    @JvmField
    @Volatile var osVersion: String = "unknown"

    /**
     * Trace timestamp of the last engine-created event, set by traceEvent in the same units as the
     * trace marks.
     */
    @JvmField
    @Volatile var engineCreatedAt: Long = 0L

    /**
     * Turns a sync id into a name usable as a single file name. Every character outside letters,
     * digits, dot, underscore and hyphen becomes an underscore, e.g. "a/b c" gives "a_b_c". Blank
     * input fails the require, and any result equal to "." or containing ".." is rejected, so the
     * id can never walk out of its directory.
     */
    @JvmStatic
    fun normalizeSyncUuid(raw: String): String {
        val trimmed = raw.trim()
        require(trimmed.isNotEmpty()) { "syncUuid must not be empty" }

        val sanitized = trimmed.replace(Regex("""[^A-Za-z0-9._-]"""), "_")
        if (sanitized.isEmpty() || sanitized == "." || sanitized == ".." || sanitized.contains("..")) {
            throw IllegalArgumentException("Unsafe syncUuid: $raw")
        }
        return sanitized
    }

    /**
     * Fully silences an alarm: stops the ringtone, cancels the notification posted under the alarm
     * id, clears the ringing keys and tells the wear bridge the alarm is off. Calling it for an
     * alarm that is not ringing only repeats these idempotent steps.
     */
    @JvmStatic
    fun stopAlarm(context: Context, alarmId: Int) {
        stopRingtone()
        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE)
                        as NotificationManager
        notificationManager.cancel(alarmId)
        val prefs =
                context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        // The keys carry the flutter. prefix because they live in the shared preferences file
        // named by SHARED_PREFS_NAME and must match the keys the other side reads.
        prefs.edit()
                .putBoolean("flutter.is_alarm_ringing", false)
                .remove("flutter.current_alarm_id")
                .apply()
        IxraNoHelper.notifyAlarmState(alarmId, false)
        println("🔔 [AlarmReceiver] 闹钟已完全停止（alarmId=$alarmId）")
    }

    /**
     * Releases the receiver's media player and cancels its pending auto-stop runnable. Every
     * shared field is reset to null, so a second call finds nothing and does nothing.
     */
    @JvmStatic
    fun stopRingtone() {
        AlarmReceiver.mediaPlayer?.let {
            // stop() runs only while playing, since calling it on a player in the wrong state can
            // throw; release() runs either way.
            if (it.isPlaying) it.stop()
            it.release()
        }
        AlarmReceiver.mediaPlayer = null
        // The runnable is removed before the handler is nulled; in the reverse order it would stay
        // queued and fire later.
        AlarmReceiver.stopRunnable?.let { AlarmReceiver.handler?.removeCallbacks(it) }
        AlarmReceiver.handler = null
        AlarmReceiver.stopRunnable = null
    }

    /**
     * Schedules a wall-clock RTC_WAKEUP broadcast to the alarm receiver with the title and id as
     * extras, and returns whether anything was scheduled. On API 31+ without exact-alarm
     * permission, requireExact decides between returning false and falling back to an inexact
     * alarm. Exceptions are logged by class name and turned into false.
     */
    @JvmStatic
    fun scheduleAlarm(
            context: Context,
            timestamp: Long,
            title: String,
            alarmId: Int,
            requireExact: Boolean
    ): Boolean {
        val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: run {
                    println("⚠️ [Alarm] 设置闹钟失败：AlarmManager 不可用 (alarmId=$alarmId)")
                    return false
                }
        val intent =
                Intent(context, AlarmReceiver::class.java).apply {
                    putExtra("message", title)
                    putExtra("alarm_id", alarmId)
                }

        // alarmId doubles as the request code, so scheduling the same id again replaces the
        // earlier alarm instead of adding a second one.
        val pendingIntent =
                PendingIntent.getBroadcast(
                        context,
                        alarmId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            timestamp,
                            pendingIntent
                    )
                    println(
                            "🔔 [Alarm] 精确闹钟已设置 (Android 12+): alarmId=$alarmId titleLen=${title.length} @ $timestamp"
                    )
                    true
                } else if (requireExact) {
                    println("⚠️ [Alarm] 精确闹钟权限未授予，拒绝假成功 (alarmId=$alarmId)")
                    false
                } else {
                    alarmManager.setAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            timestamp,
                            pendingIntent
                    )
                    println(
                            "🔔 [Alarm] 非精确闹钟已设置（无精确权限）: alarmId=$alarmId titleLen=${title.length} @ $timestamp"
                    )
                    true
                }
            } else {
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        timestamp,
                        pendingIntent
                )
                println(
                        "🔔 [Alarm] 精确闹钟已设置: alarmId=$alarmId titleLen=${title.length} @ $timestamp"
                )
                true
            }
        } catch (e: SecurityException) {
            println("⚠️ [Alarm] 设置闹钟失败（权限不足）: ${e.javaClass.simpleName}")
            false
        } catch (e: Throwable) {
            println("⚠️ [Alarm] 设置闹钟失败: ${e.javaClass.simpleName}")
            false
        }
    }

    /**
     * Schedules a standalone reminder that must be exact. Times of 0 or less, or more than five
     * seconds in the past, are rejected. On API 33+ it also refuses without notification
     * permission, since the alarm would fire with no visible notice.
     */
    @JvmStatic
    fun scheduleReminder(
            context: Context,
            wallClockMs: Long,
            title: String,
            reminderId: Int
    ): Boolean {
        val now = System.currentTimeMillis()
        if (wallClockMs <= 0L || wallClockMs <= now - 5_000L) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            println("⚠️ [Alarm] 独立提醒排程拒绝：缺少通知权限 (alarmId=$reminderId)")
            return false
        }
        // Times inside the five-second grace window are pushed just ahead: with now 10,000 and
        // wallClockMs 7,000, the check passed (7,000 > 5,000) and the alarm is set for 11,000.
        val safeTime = if (wallClockMs > now) wallClockMs else now + 1_000L
        return scheduleAlarm(context, safeTime, title, reminderId, requireExact = true)
    }

    /**
     * Returns every queued note and then empties the queue file, all under queueLock so no writer
     * can add an item between the read and the clear. Entries that are not JSON objects are
     * skipped and lost, because the queue is cleared anyway.
     */
    @JvmStatic
    fun drainQueue(context: Context): List<Map<String, Any?>> = synchronized(queueLock) {
        val store = loadQueue(context)
        if (store.length() == 0) {
            return emptyList()
        }
        val notes = ArrayList<Map<String, Any?>>(store.length())
        for (i in 0 until store.length()) {
            val obj = store.optJSONObject(i) ?: continue
            notes.add(jsonToNote(obj))
        }
        saveQueue(context, JSONArray())
        notes
    }

    /**
     * Same read as drainQueue but leaves the file untouched; still holds queueLock so it never
     * reads a half-finished write made under the lock.
     */
    @JvmStatic
    fun loadNotes(context: Context): List<Map<String, Any?>> = synchronized(queueLock) {
        val store = loadQueue(context)
        if (store.length() == 0) {
            return emptyList()
        }
        val notes = ArrayList<Map<String, Any?>>(store.length())
        for (i in 0 until store.length()) {
            val obj = store.optJSONObject(i) ?: continue
            notes.add(jsonToNote(obj))
        }
        notes
    }

    /**
     * Sets media volume to 0 and keeps the pre-mute level in preferences. The presence of the
     * saved key marks a mute in progress, which is why a second call keeps the first saved value
     * instead of storing 0.
     */
    @JvmStatic
    fun muteMedia(context: Context) {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val prefs =
                context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        
        // 仅在首次静音时保存原始音量，重复调用不覆盖
        if (!prefs.contains("flutter.saved_media_volume")) {
            val currentVol = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
            prefs.edit().putInt("flutter.saved_media_volume", currentVol).apply()
            println("🔇 [Audio] 静音媒体: 保存音量=$currentVol, 已设为0")
        } else {
            println("🔇 [Audio] 重复静音调用: 保留已保存原始音量=${prefs.getInt("flutter.saved_media_volume", 0)}，防止覆盖为0")
        }
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
    }

    /**
     * Restores the level saved by muteMedia, then removes the key so the next mute saves afresh.
     * With no saved key it does nothing, so restoring twice or without muting leaves the volume
     * alone.
     */
    @JvmStatic
    fun restoreMediaVolume(context: Context) {
        val prefs =
                context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        if (!prefs.contains("flutter.saved_media_volume")) {
            println("🔇 [Audio] 无静音现场(saved_media_volume 不存在)，跳过恢复")
            return
        }
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val saved = prefs.getInt("flutter.saved_media_volume", 0)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, saved, 0)
        println("🔇 [Audio] 恢复媒体音量: $saved")
        prefs.edit().remove("flutter.saved_media_volume").apply()
    }

    /**
     * Writes PNG bytes to the shared Pictures collection and returns a content URI string on API
     * 29+ or an absolute file path below it. Empty bytes or a name not ending in .png throw
     * IOException.
     */
    @Throws(IOException::class)
    @JvmStatic
    fun savePngToGallery(context: Context, fileName: String, relativeDir: String, bytes: ByteArray): String {
        if (bytes.isEmpty()) throw java.io.IOException("empty png")

        // Keeps only the last path segment, so "../x/a.png" becomes "a.png" and cannot point
        // outside the target folder.
        val safeName = File(fileName).name
        if (safeName.isBlank() || !safeName.endsWith(".png", ignoreCase = true)) {
            throw java.io.IOException("invalid file name")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = context.contentResolver
            val values = android.content.ContentValues().apply {
                put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, safeName)
                put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, relativeDir)
                // IS_PENDING hides the entry from other apps until the bytes are written; it is
                // cleared after the write.
                put(android.provider.MediaStore.MediaColumns.IS_PENDING, 1)
            }

            val uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw java.io.IOException("MediaStore insert failed")

            try {
                resolver.openOutputStream(uri, "w")?.use { output ->
                    output.write(bytes)
                } ?: throw java.io.IOException("openOutputStream failed")

                val done = android.content.ContentValues().apply {
                    put(android.provider.MediaStore.MediaColumns.IS_PENDING, 0)
                }
                resolver.update(uri, done, null, null)
            } catch (e: Exception) {
                // Best-effort cleanup of a partial file inserted into MediaStore.
                runCatching { resolver.delete(uri, null, null) }
                throw e
            }

            return uri.toString()
        }

        // The legacy path writes the public Pictures folder directly, which needs the storage
        // permission; a missing grant throws SecurityException, not IOException.
        if (context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("WRITE_EXTERNAL_STORAGE not granted")
        }

        // relativeDir "Pictures/Shannian/" becomes "Shannian"; an empty or slash-only value also
        // falls back to "Shannian".
        val subDir = relativeDir.removePrefix("Pictures/").trim('/').ifBlank { "Shannian" }
        val picturesDir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
        val dir = File(picturesDir, subDir)
        if (!dir.exists() && !dir.mkdirs()) {
            throw java.io.IOException("mkdirs failed")
        }

        var target = File(dir, safeName)
        // Existing names are never overwritten: a.png taken gives a-1.png, then a-2.png, until a
        // free name is found.
        if (target.exists()) {
            val baseName = safeName.removeSuffix(".png")
            var index = 1
            while (target.exists()) {
                target = File(dir, "$baseName-$index.png")
                index++
            }
        }

        FileOutputStream(target).use { it.write(bytes) }

        // Scanning registers the new file with the media store so galleries list it; the null
        // callback means the method returns without waiting for the scan.
        android.media.MediaScannerConnection.scanFile(
            context,
            arrayOf(target.absolutePath),
            arrayOf("image/png"),
            null
        )

        return target.absolutePath
    }

    /**
     * Replaces the queue file with the given array and returns whether the new file is in place.
     * It writes a uniquely named temp file, syncs it to disk, moves it over queue.json and finally
     * checks the file length matches the bytes written. Readers therefore see the old or the new
     * content, never a partial write. Callers that read first hold queueLock.
     */
    @JvmStatic
    fun saveQueue(context: Context, store: JSONArray): Boolean {
        val dir = File(context.applicationContext.filesDir, "shared_inbox")
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, KEY_QUEUE_FILE)
        val parent = file.parentFile ?: return false
        
        if (!parent.exists()) {
                if (!parent.mkdirs()) {
                    Log.w(TAG, "saveQueueUnlocked failed: cannot create dir")
                    return false
                }
            }
            val tmp = File(parent, "${KEY_QUEUE_FILE}.${System.nanoTime()}.tmp")
            return try {
                val text = store.toString()
                val bytes = text.toByteArray(Charsets.UTF_8)
                FileOutputStream(tmp).use { output ->
                    output.write(bytes)
                    output.flush()
                    // fsync failure is tolerated; the move and the length check still decide the
                    // result.
                    runCatching { output.fd.sync() }
                }
                val moved = atomicMove(tmp, file)
                if (!moved) {
                    runCatching { tmp.delete() }
                    return false
                }
                file.exists() && file.length() == bytes.size.toLong()
            } catch (e: Throwable) {
                Log.w(TAG, "saveQueueUnlocked failed: ${e.javaClass.simpleName}")
                runCatching { tmp.delete() }
                false
            }
        }

        /**
         * Reads the queue for display or draining: a missing file, blank content, unreadable file
         * or malformed JSON all yield an empty array.
         */
        @JvmStatic
        fun loadQueue(context: Context): JSONArray {
            val dir = File(context.applicationContext.filesDir, "shared_inbox")
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, KEY_QUEUE_FILE)
            if (!file.exists()) return JSONArray()
            return runCatching {
                val text =
                        file.readText(Charsets.UTF_8)
                                .trim()
                if (text.isEmpty()) JSONArray() else JSONArray(text)
            }
                    .getOrElse { e ->
                        Log.w(TAG, "loadQueueUnlocked failed: ${e.javaClass.simpleName}")
                        JSONArray()
                    }
        }

        /**
         * Reads the queue before a rewrite. An IOException returns null so the caller can abort
         * instead of saving over a file it could not read. Malformed JSON is copied to
         * queue.json.corrupt.<ms> and an empty array returned, so the bad content stays on disk
         * after the next save replaces queue.json.
         */
        @JvmStatic
        fun loadQueueForWrite(context: Context): JSONArray? {
            val dir = File(context.applicationContext.filesDir, "shared_inbox")
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, KEY_QUEUE_FILE)
            if (!file.exists()) return JSONArray()
            return try {
                val text =
                        file.readText(Charsets.UTF_8)
                                .trim()
                if (text.isEmpty()) JSONArray() else JSONArray(text)
            } catch (e: IOException) {
                Log.w(TAG, "loadQueueForWriteUnlocked IO error: ${e.javaClass.simpleName}")
                null
            } catch (e: Throwable) {
                Log.w(TAG, "loadQueueForWriteUnlocked corrupt JSON: ${e.javaClass.simpleName}")
                runCatching {
                    val corrupt = File(file.parentFile, "${KEY_QUEUE_FILE}.corrupt.${System.currentTimeMillis()}")
                    file.copyTo(corrupt)
                }
                JSONArray()
            }
        }

        /**
         * 128 MiB, i.e. 134,217,728 bytes, the largest audio payload copyAndHash accepts after the
         * envelope.
         */
        private const val MAX_FRAMED_PAYLOAD_BYTES: Long = 128L * 1024 * 1024
        /**
         * Guards the queue file: drainQueue, loadNotes and removeQueuedItem each hold it for their
         * whole read-modify-write.
         */
        @JvmField
        val queueLock = Any()
        private const val TAG = "SharedInboxStore"
        private const val KEY_QUEUE_FILE = "queue.json"

        /**
         * Removes every queued entry whose trimmed id matches, then deletes their image files. A
         * blank id, no match, or a read or save failure returns false and deletes nothing.
         */
        @JvmStatic
        fun removeQueuedItem(context: Context, id: String): Boolean {
        val normalizedId = id.trim()
        if (normalizedId.isEmpty()) return false
        
        synchronized(queueLock) {
            val store = loadQueueForWrite(context) ?: return false
            val next = JSONArray()
            val removedPaths = LinkedHashSet<String>()
            val remainingPaths = HashSet<String>()
            var removed = false

            for (i in 0 until store.length()) {
                val obj = store.optJSONObject(i) ?: continue
                val objId = obj.optString("id", "").trim()
                if (objId == normalizedId) {
                    removed = true
                    collectImagePaths(obj, removedPaths)
                } else {
                    next.put(obj)
                    collectImagePaths(obj, remainingPaths)
                }
            }

            if (!removed) return false
            if (!saveQueue(context, next)) return false

            // Only images no remaining entry still references are deleted, and only after the save
            // succeeded: removing an entry with p1 and p2 while another keeps p2 deletes p1 alone.
            removedPaths.removeAll(remainingPaths)
            for (path in removedPaths) {
                runCatching {
                    val file = File(path)
                    if (file.exists()) file.delete()
                }
            }
            return true
        }
    }

    /**
     * Adds every non-blank path from both the array field and the single-path field, so entries
     * written in either form are covered; the set drops duplicates.
     */
    @JvmStatic
    fun collectImagePaths(obj: JSONObject, out: HashSet<String>) {
        val arr = obj.optJSONArray("resolvedImagePaths")
        if (arr != null) {
            for (i in 0 until arr.length()) {
                val p = arr.optString(i, "").trim()
                if (p.isNotEmpty()) out.add(p)
            }
        }

        val one = obj.optString("resolvedImagePath", "").trim()
        if (one.isNotEmpty()) out.add(one)
    }

    /**
     * Moves tmp over dest in three tries: an atomic replacing move, a plain replacing move when
     * the filesystem refuses atomic moves, and File.renameTo below API 26 or when both fail.
     * Returns false only when all tries fail.
     */
    @JvmStatic
    fun atomicMove(tmp: File, dest: File): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val atomic =
                    runCatching {
                                Files.move(tmp.toPath(), dest.toPath(),
                                            StandardCopyOption.REPLACE_EXISTING,
                                            StandardCopyOption.ATOMIC_MOVE
                                    )
                                true
                            }
                            .getOrDefault(false)
            if (atomic) return true
            
            val replaced =
                    runCatching {
                                Files.move(tmp.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING)
                                true
                            }
                            .getOrDefault(false)
            if (replaced) return true
        }
        return tmp.renameTo(dest)
    }

    @JvmField
    val storeLock = Any()

    /**
     * Reads one framed upload: a 4-byte big-endian length, that many bytes of UTF-8 envelope JSON,
     * then the payload until end of stream. The payload is copied to output and hashed with
     * SHA-256 in one pass; the result carries the envelope, the lowercase hex digest and the byte
     * count.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    @JvmStatic
    fun copyAndHash(input: InputStream, output: FileOutputStream): FramedAudioReadResult {
        val dataIn = DataInputStream(input)
        val envelopeLen = dataIn.readInt()
        // The envelope must be 1 to 65,536 bytes; a zero, negative or larger length fails here
        // before any allocation.
        require(envelopeLen in 1..0x00010000) { "Invalid envelope length: $envelopeLen" }
        val envelopeBytes = ByteArray(envelopeLen)
        dataIn.readFully(envelopeBytes)
        val envelopeJson = String(envelopeBytes, Charsets.UTF_8)

        val md = MessageDigest.getInstance("SHA-256")
        var total = 0L
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        while (true) {
            val read = dataIn.read(buffer)
            if (read < 0) break
            if (read == 0) continue
            total += read.toLong()
            // The cap is checked before writing, so an oversized stream throws with at most one
            // buffer's bytes past the limit; bytes already written stay in output.
            require(total <= MAX_FRAMED_PAYLOAD_BYTES) {
                "Watch audio payload exceeds max allowed size: $total"
            }
            md.update(buffer, 0, read)
            output.write(buffer, 0, read)
        }
        output.flush()

        // Each digest byte becomes two hex digits from its high and low halves, so 32 bytes give
        // 64 characters.
        val bytes = md.digest()
        val chars = CharArray(bytes.size * 2)
        val hex = "0123456789abcdef"
        for (i in bytes.indices) {
            val v = bytes[i].toInt() and 0xFF
            chars[i * 2] = hex[v ushr 4]
            chars[i * 2 + 1] = hex[v and 0x0F]
        }
        return FramedAudioReadResult(envelopeJson, String(chars), total)
    }

    /**
     * Converts a stored queue entry into the map handed to the caller. Missing id gets a fresh
     * lowercase UUID, missing kind "text", missing typeTag the memo default and missing
     * createdAtMs the current time. Blank text, note and sourceApp keys are left out of the map.
     */
    @JvmStatic
    fun jsonToNote(obj: JSONObject): Map<String, Any?> {
        val note = LinkedHashMap<String, Any?>()
        note["id"] = obj.optString("id", java.util.UUID.randomUUID().toString().lowercase())
        note["kind"] = obj.optString("kind", "text")

        val text = obj.optString("text", "")
        if (text.isNotBlank()) {
            note["text"] = text
        }

        val noteText = obj.optString("note", "")
        if (noteText.isNotBlank()) {
            note["note"] = noteText
        }

        val typeTag = obj.optString("typeTag", KEY_PENDING_TYPE_DEFAULT)
        if (typeTag.isNotBlank()) {
            note["typeTag"] = typeTag
        }

        val srcApp = obj.optString("sourceApp", "")
        if (srcApp.isNotBlank()) {
            note["sourceApp"] = srcApp
        }

        val urls = obj.optJSONArray("urls")
        if (urls != null && urls.length() > 0) {
            val list = ArrayList<String>(urls.length())
            for (i in 0 until urls.length()) {
                val v = urls.optString(i, "").trim()
                if (v.isNotEmpty()) list.add(v)
            }
            if (list.isNotEmpty()) {
                note["urls"] = list
            }
        }

        // A non-empty path array wins and also sets the single path to its first element. Only
        // when the array is absent or empty is the single path read, and it is then mirrored into
        // a one-element list. An array holding only blanks sets neither key.
        val imgPathsArr = obj.optJSONArray("resolvedImagePaths")
        if (imgPathsArr != null && imgPathsArr.length() > 0) {
            val list = ArrayList<String>(imgPathsArr.length())
            for (i in 0 until imgPathsArr.length()) {
                val v = imgPathsArr.optString(i, "").trim()
                if (v.isNotEmpty()) list.add(v)
            }
            if (list.isNotEmpty()) {
                note["resolvedImagePaths"] = list
                note["resolvedImagePath"] = list.first()
            }
        } else {
            val imgPath = obj.optString("resolvedImagePath", "").takeIf { it.isNotBlank() }
            if (imgPath != null) {
                note["resolvedImagePath"] = imgPath
                note["resolvedImagePaths"] = listOf(imgPath)
            }
        }

        note["createdAtMs"] = obj.optLong("createdAtMs", System.currentTimeMillis())
        return note
    }

    /**
     * Serializes a shared item in the layout jsonToNote reads. Blank text, note and sourceApp, and
     * empty url or path lists, are omitted, and the first image path is also written to the
     * single-path key so both forms agree.
     */
    @JvmStatic
    fun toJson(item: PendingShareRecord): JSONObject {
        val obj = JSONObject()
        obj.put("id", item.id)
        obj.put("kind", item.kind)
        val text = item.text
        if (text != null && text.isNotBlank()) {
            obj.put("text", text)
        }
        val noteText = item.note
        if (noteText != null && noteText.isNotBlank()) {
            obj.put("note", noteText)
        }
        if (item.urls.isNotEmpty()) {
            obj.put("urls", JSONArray(item.urls))
        }
        obj.put("typeTag", item.typeTag)
        val srcApp = item.sourceApp
        if (srcApp != null && srcApp.isNotBlank()) {
            obj.put("sourceApp", srcApp)
        }
        val paths = item.resolvedImagePaths
        if (paths.isNotEmpty()) {
            obj.put("resolvedImagePaths", JSONArray(paths))
            obj.put("resolvedImagePath", paths.first())
        }
        obj.put("createdAtMs", item.createdAtMs)
        return obj
    }

    /**
     * Writes one probe line to both logcat and DebugLog, e.g. "<ms> event=assist_activity_started
     * source=tile keyguard=true"; an empty detail adds nothing after the source.
     */
    @JvmStatic
    fun logProbeEvent(event: String, source: String, detail: String = "") {
        val suffix = if (detail.isEmpty()) "" else " $detail"
        val line = "${System.currentTimeMillis()} event=$event source=$source$suffix"
        Log.i("ShannianProbe", line)
        DebugLog.log(line)
    }

    /**
     * Picks a calendar to write into: the lowest-id calendar with event sync on, else the
     * lowest-id calendar of any kind. Returns null when none exists, when a query returns null or
     * when the query throws.
     */
    @JvmStatic
    fun findCalendarId(context: Context): Long? {
        val projection =
                arrayOf(
                        CalendarContract.Calendars._ID,
                        CalendarContract.Calendars.ACCOUNT_NAME,
                        CalendarContract.Calendars.ACCOUNT_TYPE,
                        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
                )

        fun logCandidate(cursor: android.database.Cursor, scope: String): Long {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Calendars._ID))
            val accountName = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Calendars.ACCOUNT_NAME))
            val accountType = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Calendars.ACCOUNT_TYPE))
            println(
                    "📅 [Calendar] 找到${scope}日历: id=$id, account=$accountName, type=$accountType"
            )
            return id
        }

        return try {
            val syncedCursor =
                    context.contentResolver.query(
                            CalendarContract.Calendars.CONTENT_URI,
                            projection,
                            "${CalendarContract.Calendars.SYNC_EVENTS} = 1",
                            null,
                            "${CalendarContract.Calendars._ID} ASC"
                    )
            // The return inside use exits the whole method with the id; the cursor is still
            // closed.
            syncedCursor?.use { c ->
                if (c.moveToFirst()) return logCandidate(c, "同步")
            }

            val localCursor =
                    context.contentResolver.query(
                            CalendarContract.Calendars.CONTENT_URI,
                            projection,
                            null,
                            null,
                            "${CalendarContract.Calendars._ID} ASC"
                    )
            localCursor?.use { c -> if (c.moveToFirst()) return logCandidate(c, "本地") }

            null
        } catch (e: Exception) {
            println("❌ [Calendar] 查询日历账户失败: ${e.message}")
            null
        }
    }

    /**
     * Adds a calendar alert for the event at its start time (0 minutes before). Returns false when
     * the insert yields no URI or throws.
     */
    @JvmStatic
    fun addStartReminder(context: Context, eventId: Long): Boolean {
        return try {
            val reminderValues =
                    android.content.ContentValues().apply {
                        put(CalendarContract.Reminders.EVENT_ID, eventId)
                        put(CalendarContract.Reminders.MINUTES, 0)
                        put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                    }
            val uri =
                    context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
            if (uri == null) {
                println("⚠️ [Calendar] 写入「开始时」提醒失败: insert 返回 null")
                false
            } else {
                println("📅 [Calendar] 「开始时」提醒已写入 (eventId=$eventId, minutes=0)")
                true
            }
        } catch (e: Exception) {
            println("⚠️ [Calendar] 写入「开始时」提醒失败: ${e.message}")
            false
        }
    }

    /**
     * Creates a 30-minute calendar event and returns a status string for the caller. invalid_time,
     * no_calendar_account, write_failed and permission_denied mean no usable event. event_only
     * means the event exists without a reminder. alarm_fallback means the app alarm failed and a
     * calendar alert was used. reminder_failed means both failed, and ok means full success.
     */
    @JvmStatic
    fun addCalendarEvent(context: Context, timestamp: Long, title: String, addReminder: Boolean): String {
        if (timestamp <= 0L) {
            println("❌ [Calendar] 无效的时间戳: $timestamp")
            return "invalid_time"
        }

        return try {
            val calendarId =
                    findCalendarId(context)
                            ?: run {
                                println("❌ [Calendar] 未找到可用的日历账户")
                                return "no_calendar_account"
                            }
            println("📅 [Calendar] 使用日历账户 ID: $calendarId")

            val eventValues =
                    android.content.ContentValues().apply {
                        put(CalendarContract.Events.DTSTART, timestamp)
                        // 30 × 60 × 1000 = 1,800,000 ms after the start.
                        put(CalendarContract.Events.DTEND, timestamp + 30 * 60 * 1000L)
                        put(CalendarContract.Events.TITLE, title)
                        put(CalendarContract.Events.CALENDAR_ID, calendarId)
                        put(
                                CalendarContract.Events.EVENT_TIMEZONE,
                                TimeZone.getDefault().id
                        )
                        put(CalendarContract.Events.ALL_DAY, 0)
                        put(CalendarContract.Events.HAS_ALARM, 1)
                    }

            val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, eventValues)
            if (uri == null) {
                println("❌ [Calendar] 插入日历事件失败（返回 null）")
                return "write_failed"
            }

            // The new event's id is the last segment of the returned URI; without it no reminder
            // can be linked.
            val eventId = uri.lastPathSegment?.toLongOrNull()
            if (eventId == null) {
                println("⚠️ [Calendar] 无法解析事件 ID，事件已创建但无法添加提醒")
                return "event_only"
            }
            println("📅 [Calendar] 事件创建成功, ID: $eventId")
            println("✅ [Calendar] 日历事件写入成功: eventId=$eventId titleLen=${title.length} @ $timestamp")

            // With addReminder the app's own alarm is tried first, using the event id as alarm id;
            // only when it cannot be set is a calendar alert added. Without addReminder the
            // calendar alert is the only reminder.
            if (addReminder) {
                val used =
                        scheduleAlarm(context, timestamp, title, eventId.toInt(), requireExact = false)
                if (!used) {
                    return if (addStartReminder(context, eventId)) "alarm_fallback" else "reminder_failed"
                }
            } else {
                val ok = addStartReminder(context, eventId)
                if (!ok) {
                    println("⚠️ [Calendar] 事件已创建但开始时提醒插入失败")
                    return "event_only"
                }
            }
            "ok"
        } catch (e: SecurityException) {
            println("❌ [Calendar] 权限不足: ${e.message}")
            "permission_denied"
        } catch (e: Exception) {
            println("❌ [Calendar] 写入失败: ${e.message}")
            "write_failed"
        }
    }

    /**
     * Collects device and OS facts into an ordered map. Each lookup that may fail falls back on
     * its own: an empty string for the reflected property and accessibility list, -1 for
     * navigation mode, and missing screen keys when the window manager call throws.
     */
    @JvmStatic
    fun deviceInfo(context: Context): LinkedHashMap<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        out["manufacturer"] = Build.MANUFACTURER
        out["brand"] = Build.BRAND
        out["model"] = Build.MODEL
        out["device"] = Build.DEVICE
        out["hardware"] = Build.HARDWARE
        out["abis"] = Build.SUPPORTED_ABIS.toList()
        out["androidRelease"] = Build.VERSION.RELEASE
        out["sdkInt"] = Build.VERSION.SDK_INT
        out["displayId"] = Build.DISPLAY

        // Reads a system property by reflection; on devices without it the result is an empty
        // string.
        val miui = try {
            val c = Class.forName("android.os.SystemProperties")
            val m = c.getMethod("get", String::class.java)
            m.invoke(null, "ro.miui.ui.version.name") as? String ?: ""
        } catch (_: Exception) { "" }
        out["miuiVersion"] = miui

        try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // API 30+ reads the current window bounds; older versions read the real display
            // metrics, which include system bars.
            if (Build.VERSION.SDK_INT >= 30) {
                val metrics = wm.currentWindowMetrics
                val bounds = metrics.bounds
                out["screenWidthPx"] = bounds.width()
                out["screenHeightPx"] = bounds.height()
            } else {
                val metrics = DisplayMetrics()
                wm.defaultDisplay.getRealMetrics(metrics)
                out["screenWidthPx"] = metrics.widthPixels
                out["screenHeightPx"] = metrics.heightPixels
            }
            val refreshRate = wm.defaultDisplay?.refreshRate
            out["refreshRate"] = refreshRate
        } catch (_: Exception) {}

        out["densityDpi"] = context.resources.displayMetrics.densityDpi
        out["density"] = context.resources.displayMetrics.density

        val navMode = try {
            Settings.Secure.getInt(context.contentResolver, "navigation_mode")
        } catch (_: Exception) { -1 }
        out["navigationMode"] = navMode

        out["canDrawOverlays"] = Settings.canDrawOverlays(context)
        out["micGranted"] = context.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED
        // Below API 33 notifications need no runtime grant, so the value is reported as true.
        out["notifGranted"] = if (Build.VERSION.SDK_INT >= 33) context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED else true
        
        val enabledAccessibilityServices = try {
            Settings.Secure.getString(context.contentResolver, "enabled_accessibility_services") ?: ""
        } catch (_: Exception) { "" }
        out["enabledAccessibilityServices"] = enabledAccessibilityServices

        return out
    }

    /**
     * Summarizes device power for UI choices. Each probe sits in its own try so one failure leaves
     * only that value at its default (0 or false).
     */
    @JvmStatic
    fun performanceProfile(context: Context): Map<String, Any?> {
        var cores = 0
        try { cores = Runtime.getRuntime().availableProcessors() } catch (_: Exception) {}

        var lowRam = false
        var totalRamMb = 0
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            lowRam = am.isLowRamDevice
            val memInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memInfo)
            // Bytes to MiB: 8,589,934,592 total bytes gives 8192.
            totalRamMb = (memInfo.totalMem / 1048576L).toInt()
        } catch (_: Exception) {}

        var thermalStatus = 0
        var powerSaveMode = false
        try {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            powerSaveMode = pm.isPowerSaveMode
            if (Build.VERSION.SDK_INT >= 29) {
                thermalStatus = pm.currentThermalStatus
            }
        } catch (_: Exception) {}

        // Blur needs API 31+, window blurs not disabled in global settings, power saving off and
        // thermal status under 3. E.g. API 33, blurs on, no power saving, status 2 gives true;
        // status 3 gives false.
        var blurSupported = Build.VERSION.SDK_INT >= 31
        if (blurSupported) {
            try {
                val disabled = Settings.Global.getInt(context.contentResolver, "disable_window_blurs", 0)
                blurSupported = disabled == 0
            } catch (_: Exception) {}
        }
        blurSupported = blurSupported && !powerSaveMode && thermalStatus < 3 // THERMAL_STATUS_SEVERE

        // SOC_MODEL exists only from API 31; otherwise, or when it is null, the hardware name is
        // used.
        val socModel = if (Build.VERSION.SDK_INT >= 31) {
            Build.SOC_MODEL ?: Build.HARDWARE ?: ""
        } else {
            Build.HARDWARE ?: ""
        }

        return mapOf(
            "blurSupported" to blurSupported,
            "lowEndDevice" to lowRam,
            "powerSaveMode" to powerSaveMode,
            "totalRamMb" to totalRamMb,
            "cpuCores" to cores,
            "sdkInt" to Build.VERSION.SDK_INT,
            "thermalStatus" to thermalStatus,
            "socModel" to socModel
        )
    }

    /**
     * Default type tag for queue entries without one; same value normalizeTypeTag falls back to.
     */
    const val KEY_PENDING_TYPE_DEFAULT = "memo"

    /**
     * Name of the preferences file holding the flutter.-prefixed keys read and written above.
     */
    const val SHARED_PREFS_NAME = "FlutterSharedPreferences"

    /**
     * Next capture session id, starting at 1; read and advanced only inside beginTrace under
     * traceLock.
     */
    var nextTraceId = 1L

    /**
     * Session that new marks join; replaced when beginTrace starts a new one, and never cleared in
     * this file.
     */
    @JvmField
    var currentTrace: CaptureSession? = null

    @JvmField
    var pendingTag: String? = null

    // Marks within TraceWindowUs of the current session's start join it; otherwise a new session begins.
    @JvmStatic
    fun beginTrace(startAt: Long, route: String, forceNew: Boolean): Long {
        // Nanoseconds divided by 1,000 give microseconds since boot, so the window of 3,000,000 is
        // three seconds despite the ms in the name.
        var atMs = SystemClock.elapsedRealtimeNanos() / TimestampDivisor
        synchronized(traceLock) {
            val current = currentTrace

            // A new session starts when forced, when none exists, or when the current one began
            // more than three seconds ago. Otherwise the route is appended to the current session
            // and its id returned.
            if (forceNew || current == null || atMs - current.startedAtMs > TraceWindowUs) {
                // A positive startAt replaces the measured time as the new session's start; it is
                // ignored when joining an existing session.
                if (startAt > 0L) atMs = startAt
                val id = nextTraceId
                nextTraceId = id + 1L
                val session = CaptureSession(id, atMs, route)
                appendTraceLocked(session, route, atMs)
                currentTrace = session
                return id
            }

            appendTraceLocked(current, route, atMs)
            return current.id
        }
    }

    @JvmStatic
    fun markTrace(route: String, flags: Int) {
        // Bit 0x4 in flags allows joining the current session: flags 4 may join, flags 0 or 2
        // always start a new session.
        beginTrace(startAt = 0L, route = route, forceNew = (flags and 0x4) == 0)
    }

    /**
     * Appends a route to the current session and does nothing when no session exists. The two
     * engine-created routes also record their time in engineCreatedAt, even with no session.
     */
    @JvmStatic
    fun traceEvent(route: String) {
        val atMs = SystemClock.elapsedRealtimeNanos() / TimestampDivisor
        synchronized(traceLock) {
            if (route == "assist_engine_created" || route == "main_engine_created") {
                engineCreatedAt = atMs
            }
            val current = currentTrace ?: return
            appendTraceLocked(current, route, atMs)
        }
    }

    /**
     * Gives a mark's offset from base with the difference clamped at 0 and divided by 1,000, e.g.
     * mark 2,500,000 and base 1,000,000 give 1,500. Returns null when the key has no mark.
     */
    @JvmStatic
    fun secondsSince(marks: LinkedHashMap<String, Long>, base: Long, key: String): Long? {
        val mark = marks[key] ?: return null
        return (mark - base).coerceAtLeast(0L) / 1000L
    }

    /**
     * Guards currentTrace, nextTraceId, engineCreatedAt and the session chunk lists; all trace
     * methods take it before touching them.
     */
    @JvmField
    val traceLock = Any()

    private const val TraceWindowUs = 3_000_000L

    private const val TimestampDivisor = 1_000L

    /**
     * Must be called while holding traceLock. At most 64 chunks are kept per session; later marks
     * are dropped silently, so a long session keeps its earliest events.
     */
    private fun appendTraceLocked(session: CaptureSession, route: String, atMs: Long) {
        val chunk = TimestampedLabel(route, atMs)
        if (session.chunks.size < 64) session.chunks.add(chunk)
    }
}
