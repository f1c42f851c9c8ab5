/*
 * Routes incoming named calls, keyed by call.method, to native handlers on the owning MainActivity. The
 * mode fixed at construction picks one of three tables: image picking, watch work, or the general
 * table in handleCall. Each branch reads typed arguments through call.argument<T>(key), usually with a
 * fallback default, then hands a value to result.success; names no table knows go to result.notImplemented. Slow work
 * is queued on the activity's watchExecutor or ioExecutor, or posted to MainActivity.mainHandler,
 * and those tasks receive result so they can answer later. Several branches read and write shared
 * state on the MainActivity companion (hot patch target, recovery window, idle restart task) and
 * in SharedPreferences stores, so the order of calls from the caller matters.
 */
package app.assist3

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.util.Log

import com.qualelin.shannian.AlarmReceiver
import com.qualelin.shannian.BraunNotebookWidgetProvider
import com.qualelin.shannian.MainActivity
import com.qualelin.shannian.ShannianVoiceInteractionService

import app.ixrano.IxraNoHelper
import u0.VibratorHelper as FeedbackPlayer

import java.text.Collator
import java.util.Locale

import org.json.JSONArray

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Binds one activity to one table: mode equal to MODE_IMAGE or MODE_WATCH selects those tables,
 * and any other value, including an unlisted number, falls through to handleCall.
 */
class ChannelCallHandler(
    private val activity: MainActivity,
    private val mode: Int,
) : MethodChannel.MethodCallHandler {

    /**
     * Implements MethodCallHandler. The image table answers from a picker callback. The watch table hands result
     * to a task queued on activity.watchExecutor, so this method returns before the answer exists.
     * When an argument check fails, the branch answers false directly and returns without queuing
     * anything.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (mode) {
            // imagePicker.value is only touched in this mode. The source defaults to "gallery",
            // and result.success is called inside the picker callback, so the answer waits until picking
            // ends.
            MODE_IMAGE -> {
                val picker = activity.imagePicker.value
                when (call.method) {
                    "pick" -> picker.pick(call.argument<String>("source") ?: "gallery") { picked, error -> if (error != null) result.error(error.code, error.message, null) else result.success(picked) }
                    else -> result.notImplemented()
                }
            }
            MODE_WATCH -> {
                // Each watch task receives both the activity and its application context, along
                // with result, so it can answer once it has finished on the executor thread.
                val flutterAppContext = activity.applicationContext
                val executor = activity.watchExecutor
                when (call.method) {
                    "getWatchStatus" -> executor.execute(
                        NodeQueryTask(flutterAppContext, activity, result),
                    )
                    "drainPendingWatchAudio" -> executor.execute(
                        NodeQueryTask(activity, flutterAppContext, result, 0),
                    )
                    "drainPendingWatchActions" -> executor.execute(
                        NodeQueryTask(activity, flutterAppContext, result, 1),
                    )
                    "ackWatchAudioImported" -> {
                        // orEmpty turns a missing syncUuid into "", so the isBlank check below
                        // catches null, empty and whitespace-only ids alike and answers false
                        // without queuing.
                        val syncUuid = call.argument<String>("syncUuid").orEmpty()
                        val status = call.argument<String>("status") ?: "imported"
                        // Any Number is accepted, so an Int or a Long argument both become a Long;
                        // a missing diaryId stays null and is passed on as null.
                        val diaryId = call.argument<Number>("diaryId")?.toLong()
                        if (syncUuid.isBlank()) { result.success(false); return }
                        executor.execute(
                            BridgeCallTask(activity, flutterAppContext, syncUuid, status, diaryId, result),
                        )
                    }
                    "ackWatchReminderAction" -> {
                        // Unlike the audio ack, actionId is not checked here: a missing id becomes
                        // "" and is still queued.
                        val actionId = call.argument<String>("actionId").orEmpty()
                        executor.execute(
                            PermissionCheckTask(actionId, activity, flutterAppContext, result),
                        )
                    }
                    "pushWatchReminders" -> {
                        // A missing or blank snapshot answers false at once, so
                        // PermissionCheckTask only ever receives non-blank text.
                        val snapshotJson = call.argument<String>("snapshotJson").orEmpty()
                        if (snapshotJson.isBlank()) { result.success(false); return }
                        executor.execute(
                            PermissionCheckTask(activity, flutterAppContext, snapshotJson, result),
                        )
                    }
                    else -> result.notImplemented()
                }
            }
            else -> handleCall(call, result)
        }
    }

    /**
     * General table for every mode except image and watch. Most branches answer synchronously
     * through result.success. ttsInitialize, ttsSpeak, saveCardPng, performIdleHotPatchRecovery, the
     * location calls and performIdleHotPatchRestart instead pass result on to other code, which
     * answers it later.
     */
    private fun handleCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "playMechanicalSound" -> {
                // Missing arguments fall back to the "keycap_down" sound, no pitch shift and
                // unscaled volume; the Boolean from playSound is returned as is.
                val soundName = call.argument<String>("sound") ?: "keycap_down"
                val pitchOffset = call.argument<Double>("pitchOffset") ?: 0.0
                val volumeScale = call.argument<Double>("volumeScale") ?: 1.0

                val success = FeedbackPlayer.INSTANCE.playSound(
                    activity,
                    soundName,
                    pitchOffset,
                    volumeScale,
                )
                result.success(success)
            }
            "playTactileCue" -> {
                val sound = call.argument<String>("sound").orEmpty()
                // playSound defaults to whether a sound name was given. For example, an empty
                // "sound" with no "playSound" gives false, while the caller can still force either
                // value explicitly.
                val playSound = call.argument<Boolean>("playSound") ?: sound.isNotEmpty()
                val pitchOffset = call.argument<Double>("pitchOffset") ?: 0.0
                val volumeScale = call.argument<Double>("volumeScale") ?: 1.0
                val hapticType = call.argument<String>("pattern").orEmpty()
                val hapticIntensity = call.argument<Double>("intensity") ?: 1.0
                val success = FeedbackPlayer.INSTANCE.play(
                    activity,
                    sound,
                    playSound,
                    pitchOffset,
                    volumeScale,
                    hapticType,
                    hapticIntensity,
                )
                result.success(success)
            }

            "performChoreographedHaptic" -> {
                // The pattern defaults to "keycap_down" at full intensity 1.0; the returned
                // Boolean is passed straight back.
                val pattern = call.argument<String>("pattern") ?: "keycap_down"
                val intensity = call.argument<Double>("intensity") ?: 1.0
                val success = FeedbackPlayer.playHaptic(activity, pattern, intensity)
                result.success(success)
            }

            "performHaptic" -> {
                val type = call.argument<String>("type") ?: "click"
                // The answer is always true, whatever performHaptic does with an unknown type.
                activity.performHaptic(type)
                result.success(true)
            }

            "openUrl" -> result.success(activity.openUrl(
                call.argument<String>("url").orEmpty(),
                call.argument<String>("packageName").orEmpty(),
            ))

            "getNetworkTransport" -> result.success(activity.getNetworkTransport())

            "getRenderCapabilities" -> result.success(NoteHelper.performanceProfile(activity))

            "getDeviceDiagnostics" -> result.success(NoteHelper.deviceInfo(activity))

            "probeLog" -> {
                // call.arguments is passed to probeLog as is, without reading any named keys, and the
                // answer is always true.
                MainActivity.probeLog(call.arguments)
                result.success(true)
            }

            "getDeviceModel" -> result.success(Build.MODEL ?: "")

            "getAndroidSdkInt" -> result.success(Build.VERSION.SDK_INT)

            "getAppIcon" -> {
                // A missing packageName becomes "", which is still passed to getAppIcon.
                val packageName = call.argument<String>("packageName") ?: ""
                result.success(activity.getAppIcon(packageName))
            }

            "getInstalledApps" -> {
                // Builds a list of launchable apps other than this one, each entry a map with
                // appName and packageName.
                val pm = activity.packageManager
                val flags = PackageManager.GET_META_DATA
                val apps = pm.getInstalledApplications(flags)
                val myPackage = activity.packageName
                val appList = mutableListOf<Map<String, String>>()
                for (app in apps) {
                    // 跳过自己
                    if (app.packageName == myPackage) continue

                    // 只保留有名称且可从桌面启动的应用
                    val label = app.loadLabel(pm)?.toString()?.trim().orEmpty()
                    // A label that is null or trims to empty drops the app, so every entry has a
                    // visible name.
                    if (label.isEmpty()) continue
                    val launchIntent = pm.getLaunchIntentForPackage(app.packageName)
                    // Apps with no launcher intent, such as services or libraries without an
                    // activity, are skipped.
                    if (launchIntent == null) continue

                    appList.add(
                        mapOf(
                            "appName" to label,
                            "packageName" to app.packageName,
                        ),
                    )
                }
                // 按中文 locale 排序 appName。
                val collator = Collator.getInstance(Locale.CHINA)
                // Sorts in place with the Locale.CHINA collator, so labels follow Chinese
                // collation rules rather than raw char order before the list is answered.
                appList.sortWith { left, right -> collator.compare(left["appName"], right["appName"]) }
                println("📱 [MainActivity] getInstalledApps: ${appList.size} 个桌面应用")
                result.success(appList)
            }

            "isScreenOn" -> {
                // isInteractive is answered directly, with no caching.
                val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                result.success(pm.isInteractive)
            }

            "isDeviceSecure" -> {
                // isDeviceSecure is answered as reported by the KeyguardManager service.
                val km = activity.getSystemService(Context.KEYGUARD_SERVICE)
                    as KeyguardManager
                result.success(km.isDeviceSecure)
            }

            "addCalendarEvent" -> {
                // A missing timestamp is passed on as 0L without validation; the title falls back
                // to a fixed label and enableAlarm to true.
                val timestamp = call.argument<Long>("timestamp") ?: 0L
                val title = call.argument<String>("title") ?: "提醒"
                val enableAlarm = call.argument<Boolean>("enableAlarm") ?: true
                result.success(NoteHelper.addCalendarEvent(activity, timestamp, title, enableAlarm))
            }

            "scheduleNoteReminder" -> {
                val timestamp = call.argument<Long>("timestamp") ?: 0L
                val title = call.argument<String>("title") ?: "闪念提醒"
                // 未传 alarmId 时由时间戳秒数派生一个非负 id
                val alarmId = call.argument<Int>("alarmId") ?: ((timestamp / 1000L).toInt() and 0x7fffffff)
                // Worked example of the derived id: timestamp 1700000000123 ms gives 1700000000 s,
                // which fits in an Int and stays 1700000000 after the mask. A value past Int range
                // keeps its low 32 bits, and the 0x7fffffff mask then clears the sign bit.
                result.success(NoteHelper.scheduleReminder(activity, timestamp, title, alarmId))
            }

            "cancelNoteReminder" -> {
                // A missing alarmId becomes 0. The lookup below only finds a PendingIntent whose
                // request code equals alarmId and whose Intent targets AlarmReceiver.
                val alarmId = call.argument<Int>("alarmId") ?: 0
                try {
                    val am = activity.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                    if (am != null) {
                        // FLAG_NO_CREATE makes getBroadcast return null when no matching
                        // PendingIntent exists, so cancelling never creates a new one.
                        val pendingIntent = PendingIntent.getBroadcast(
                            activity,
                            alarmId,
                            Intent(activity, AlarmReceiver::class.java),
                            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
                        )
                        if (pendingIntent != null) {
                            am.cancel(pendingIntent)
                            // The alarm and the PendingIntent are both cancelled, so a later
                            // FLAG_NO_CREATE lookup for the same id finds nothing.
                            pendingIntent.cancel()
                        }
                    }
                } catch (e: Throwable) {
                    // 忽略取消失败
                }
                // The answer is true whether or not an alarm was found or an exception was
                // swallowed.
                result.success(true)
            }

            "pendingSharedInboxCount" -> {
                // 读取共享收件箱中待合并的笔记数量
                val appContext = activity.applicationContext
                // queueLock is held while the queue is loaded and measured, so the count comes
                // from one consistent read; an empty queue gives 0.
                val count = synchronized(NoteHelper.queueLock) { NoteHelper.loadQueue(appContext).length() }
                result.success(count)
            }

            "peekSharedInbox" -> {
                result.success(NoteHelper.loadNotes(activity.applicationContext))
            }

            "ackSharedInboxItem" -> {
                val id = call.argument<String>("shareId").orEmpty()
                // A missing shareId becomes "" and is still passed to removeQueuedItem, whose
                // result is answered as is.
                result.success(NoteHelper.removeQueuedItem(activity.applicationContext, id))
            }

            "drainSharedInbox" -> {
                // Whatever drainQueue returns is answered directly.
                result.success(NoteHelper.drainQueue(activity.applicationContext))
            }

            "startDiaryServerService" -> {
                // API 26+ 以前台服务方式启动日记服务
                val serviceIntent = Intent(activity, DiaryServerService::class.java)
                // On API 26 and later the service is started through startForegroundCompat; older
                // versions use plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundCompat(serviceIntent)
                } else {
                    activity.startService(serviceIntent)
                }
                result.success(true)
            }

            "stopDiaryServerService" -> {
                val serviceIntent = Intent(activity, DiaryServerService::class.java)
                // Stops the same BaseBridgeService component that the start branch launches; the
                // answer is always true.
                activity.stopService(serviceIntent)
                result.success(true)
            }

            "installApk" -> {
                val path = call.argument<String>("path")
                // A null or blank path answers false without calling installApk.
                if (path.isNullOrBlank()) result.success(false)
                else result.success(activity.installApk(path))
            }

            "saveCardPng" -> {
                val bytes = call.argument<ByteArray>("bytes")
                val fileName = call.argument<String>("fileName") ?: "shannian-card.png"
                val relativeDir = call.argument<String>("relativeDir") ?: "Pictures/Shannian"
                // Missing bytes answer through result.error with the code "save_failed". Otherwise
                // BridgeTask is queued on ioExecutor with the default file name and folder
                // where these are absent, and it is given result to answer later.
                if (bytes == null) {
                    result.error("save_failed", "missing bytes", null)
                } else {
                    activity.ioExecutor.execute(
                        BridgeTask(activity, bytes, fileName, relativeDir, result, 1),
                    )
                }
            }

            "stopAlarmRingtone" -> {
                val prefs = activity
                    .getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                // The current alarm id is read from the FlutterSharedPreferences store under
                // "flutter.current_alarm_id"; if the key is absent, 0 is passed to stopAlarm.
                val alarmId = prefs.getInt("flutter.current_alarm_id", 0)
                NoteHelper.stopAlarm(activity, alarmId)
                result.success(true)
            }

            "openAlarmApp" -> {
                val timestamp = call.argument<Long>("timestamp") ?: 0L
                val message = call.argument<String>("message") ?: ""
                // The timestamp defaults to 0L and the message to "", and both go to openAlarmApp
                // in the order message first, then timestamp.
                result.success(activity.openAlarmApp(message, timestamp))
            }

            "openDefaultAssistantSettings" -> result.success(activity.openDefaultAssistantSettings())

            "openSideKeySettings" -> result.success(activity.openSideKeySettings())

            "requestDefaultAssistant" -> result.success(activity.requestDefaultAssistant())

            "setPendingHotPatchRestart" -> {
                val pending = call.argument<Boolean>("pending") ?: false
                val targetKey = call.argument<String>("targetKey")
                val dartBusy = call.argument<Boolean>("dartBusy") ?: false
                // previousTarget is captured before anything is written, so a change of target can
                // be detected below.
                val previousTarget = MainActivity.pendingHotPatchTarget
                // dartBusy is stored on every call, before the target logic runs.
                MainActivity.dartBusy = dartBusy
                // A target is stored only if pending is true and the key is non-blank. Recovery
                // state is then cleared only when the window is open or the key differs. For
                // example, repeating the same key while the window is closed leaves recovery state
                // alone.
                if (pending && targetKey != null && !targetKey.isBlank()) {
                    MainActivity.pendingHotPatchTarget = targetKey
                    if (MainActivity.recoveryWindowOpen || previousTarget != targetKey) {
                        IxraNoHelper.clearRecoveryState()
                    }
                } else {
                    // Any other input, such as pending false or a blank key, drops the target and
                    // clears recovery state.
                    MainActivity.pendingHotPatchTarget = null
                    IxraNoHelper.clearRecoveryState()
                }
                // A busy flag while the recovery window is open also clears recovery state, even
                // when a target was just stored.
                if (dartBusy && MainActivity.recoveryWindowOpen) {
                    IxraNoHelper.clearRecoveryState()
                }
                result.success(true)
            }

            // 手动热修复重启入口：持久化目标 key 后延迟 80ms 执行重启。
            "restartAppForHotPatch" -> {
                val targetKey = call.argument<String>("targetKey").orEmpty()
                // isHotPatchPending is checked first, so a second request answers false and
                // changes no state.
                val alreadyPending = IxraNoHelper.isHotPatchPending()
                if (alreadyPending) {
                    // 已有一次重启在进行中，不再叠加
                    result.success(false)
                } else {
                    if (MainActivity.recoveryWindowOpen) {
                        IxraNoHelper.clearRecoveryState()
                    }
                    if (!targetKey.isBlank()) {
                        // The key is saved under the application context only if it is non-blank;
                        // a blank key still leads to a restart, just without a saved key.
                        IxraNoHelper.saveHotPatchRestartKey(activity.applicationContext, targetKey)
                    }
                    // Any pending target set by setPendingHotPatchRestart is dropped, because the
                    // manual path relies on the key saved above.
                    MainActivity.pendingHotPatchTarget = null
                    IxraNoHelper.clearRecoveryState()
                    Log.i(
                        "ShannianProbe",
                        "${System.currentTimeMillis()} event=hot_patch_manual_restart " +
                            "target=$targetKey pid=${android.os.Process.myPid()}",
                    )
                    // The answer goes out before ImeFocusRestartTask is posted to mainHandler to
                    // run 80 ms later, so the caller receives true before that task runs.
                    result.success(true)
                    MainActivity.mainHandler.postDelayed(
                        ImeFocusRestartTask(activity, 1),
                        80L,
                    )
                }
            }

            "performIdleHotPatchRecovery" -> {
                // An empty recoveryKey is passed through unchanged, and result goes to
                // scheduleRecovery, which must answer it.
                val recoveryKey = call.argument<String>("recoveryKey").orEmpty()
                val reason = call.argument<String>("reason") ?: "dart_idle_recovery"
                IxraNoHelper.scheduleRecovery(
                    activity.applicationContext,
                    recoveryKey,
                    reason,
                    result,
                )
            }

            "moveTaskToBack" -> {
                // The true argument moves the whole task back, whether or not this activity is the
                // task root.
                activity.moveTaskToBack(true)
                result.success(true)
            }

            // ===== 语音播报（TTS）=====
            "ttsInitialize" -> {
                // result is handed to ttsInitialize, which answers it itself.
                activity.ttsInitialize(result)
            }

            "ttsSpeak" -> {
                val text = call.argument<String>("text").orEmpty()
                // A missing text becomes "" and is still passed to ttsSpeak together with result.
                activity.ttsSpeak(text, result)
            }

            "ttsStop" -> {
                activity.ttsStop()
                result.success(true)
            }

            "notifyAssistThemeChanged" -> {
                // Only notifies AssistController; the answer is always true.
                AssistController.notifyThemeChanged()
                result.success(true)
            }

            // ===== 图标包 =====
            "getCurrentIconPack" -> result.success(activity.getCurrentIconPack())

            "setIconPack" -> {
                // A missing packId falls back to "default", and setIconPack's return value is
                // answered.
                result.success(activity.setIconPack(call.argument<String>("packId") ?: "default"))
            }

            "setTactileAcousticSuppressed" -> {
                val value = call.argument<Boolean>("suppressed") ?: false
                // A suppressed flag of true disables FeedbackPlayer; a missing flag re-enables it.
                FeedbackPlayer.setDisabled(value)

                result.success(true)
            }

            "getInstalledBrowsers" -> result.success(activity.getInstalledBrowsers())

            "syncCustomCategories" -> {
                // Writes all six keys on every call, using a fixed label or color for each missing
                // argument. apply() stores them asynchronously, so the answer can arrive before
                // the write finishes.
                activity.applicationContext
                    .getSharedPreferences("shannian_custom_categories", Context.MODE_PRIVATE)
                    .edit()
                    .putString("ideaLabel", call.argument<String>("ideaLabel") ?: "灵感")
                    .putString("ideaColorHex", call.argument<String>("ideaColorHex") ?: "#566B8C")
                    .putString("ideaDarkColorHex", call.argument<String>("ideaDarkColorHex") ?: "#7E90AC")
                    .putString("moodLabel", call.argument<String>("moodLabel") ?: "心情")
                    .putString("moodColorHex", call.argument<String>("moodColorHex") ?: "#B87352")
                    .putString("moodDarkColorHex", call.argument<String>("moodDarkColorHex") ?: "#CA947B")
                    .apply()
                result.success(true)
            }

            "syncLatestFlashNote" -> {
                // clear counts only when the argument is exactly Boolean true; false, missing or
                // any other type falls through. A blank id also takes the clearing path.
                val clear = call.argument<Any>("clear") == true
                val id = (call.argument<String>("id") ?: "").trim()
                if (clear || id.isEmpty()) {
                    // Removes all four latest_note keys from the widget store in one edit.
                    activity.getSharedPreferences("zhaixing_braun_widget_store_v1", Context.MODE_PRIVATE).edit()
                        .remove("latest_note_id")
                        .remove("latest_note_title")
                        .remove("latest_note_category")
                        .remove("latest_note_created_ms")
                        .apply()
                    // 以 "__cleared__" 标记小组件已清空，仅在状态变化时刷新一次
                    if (NoteHelper.lastWidgetState != "__cleared__") {
                        // The "__cleared__" marker is shared with the saved widget state, so
                        // repeated clears refresh the widgets only once.
                        NoteHelper.lastWidgetState = "__cleared__"
                        NoteHelper.refreshWidgets(activity)
                    }
                    result.success(true)
                } else {
                    val title = call.argument<String>("title") ?: ""
                    val category = call.argument<String>("category") ?: "闪念"
                    // Any Number is accepted for createdAtMs; a missing value falls back to the
                    // current time.
                    val createdAtMs = call.argument<Number>("createdAtMs")?.toLong() ?: System.currentTimeMillis()
                    NoteHelper.saveLatestNote(activity, id, title, category, createdAtMs)
                    result.success(true)
                }
            }

            "syncNotebookWidgetNotes" -> {
                // filterIsInstance drops entries that are not strings, so null or numeric items
                // disappear before titles and categories are paired.
                val sysTitles = (call.argument<List<*>>("titles") ?: emptyList<Any>())
                    .filterIsInstance<String>()
                val sysCats = (call.argument<List<*>>("categories") ?: emptyList<Any>())
                    .filterIsInstance<String>()
                val isDark = call.argument<Boolean?>("isDark")

                // 最多取前 3 条标题，分类按下标对应
                val visibleTitles = sysTitles.asSequence()
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .take(3)
                    .toList()
                // Example: titles [" A ", "", "B", "C", "D"] give ["A", "B", "C"]. Categories are
                // indexed by position in this filtered list, and getOrNull passes null to
                // normalizeTypeTag when categories run short.
                val titlesJson = JSONArray(visibleTitles).toString()
                val categoriesJson = JSONArray(
                    visibleTitles.indices.map { NoteHelper.normalizeTypeTag(sysCats.getOrNull(it)) },
                ).toString()

                val widgetPrefs = activity.getSharedPreferences("zhaixing_braun_widget_store_v1", Context.MODE_PRIVATE)
                // A dark flag counts as changed only if one was sent and it either has never been
                // stored or differs from the stored value.
                val darkModeChanged = isDark != null &&
                    (!widgetPrefs.contains("notebook_widget_is_dark_v1") ||
                        widgetPrefs.getBoolean("notebook_widget_is_dark_v1", false) != isDark)
                // Titles and categories are compared as serialized JSON strings. On first run the
                // stored null never equals the JSON, so the widgets are written and refreshed.
                val notesChanged = widgetPrefs.getString("notebook_widget_titles_v1", null) != titlesJson ||
                    widgetPrefs.getString("notebook_widget_categories_v1", null) != categoriesJson ||
                    darkModeChanged

                if (notesChanged) {
                    widgetPrefs.edit().apply {
                        putString("notebook_widget_titles_v1", titlesJson)
                        putString("notebook_widget_categories_v1", categoriesJson)
                        // If no isDark was sent, the stored dark flag is kept as it is.
                        if (isDark != null) {
                            putBoolean("notebook_widget_is_dark_v1", isDark)
                        }
                        apply()
                    }
                    // Only widget ids that already exist for BraunNotebookWidgetProvider are
                    // refreshed. Any failure is swallowed, so the answer below is true in every
                    // case.
                    try {
                        val manager = AppWidgetManager.getInstance(activity)
                        val ids = manager.getAppWidgetIds(ComponentName(activity, BraunNotebookWidgetProvider::class.java))
                        if (ids.isNotEmpty()) {
                            NoteHelper.updateNotebookWidgets(activity, manager, ids)
                        }
                    } catch (e: Throwable) {
                        // 忽略小组件刷新失败
                    }
                }
                result.success(true)
            }

            "pinHomeWidget" -> {
                val kind = call.argument<String>("kind") ?: "rec"
                // A missing kind falls back to "rec", and canPinWidget's Boolean is answered.
                result.success(NoteHelper.canPinWidget(activity, kind))
            }

            "isPinHomeWidgetSupported" -> {
                // Pinning is reported only on API 26 and later; if the query throws, the answer is
                // false.
                val supported = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try { AppWidgetManager.getInstance(activity).isRequestPinAppWidgetSupported } catch (e: Throwable) { false }
                } else false
                result.success(supported)
            }

            "setExcludeFromRecents" -> {
                val exclude = call.argument<Boolean>("enable") ?: false
                // The flag is forwarded to the activity as is, and a missing "enable" means false.
                activity.setExcludeFromRecents(exclude)
                println("🙈 [MainActivity] setExcludeFromRecents: $exclude")
                result.success(true)
            }

            "consumePendingEntries" -> {
                // The ready flag is set first. The entries are then copied with toList before
                // clear, so the answered list is a snapshot and the activity's list is left empty.
                activity.pendingConsumerReady = true
                val entries = activity.pendingEntries.toList()
                activity.pendingEntries.clear()
                result.success(entries)
            }

            "consumeAssistLaunch" -> {
                activity.pendingConsumerReady = true
                // Same consume pattern as above: the pending action is read and then reset to
                // null, so a second call answers null.
                val action = activity.pendingAssistLaunch
                activity.pendingAssistLaunch = null
                result.success(action)
            }

            "muteMedia" -> {
                // Feedback sounds are disabled before media is muted; restoreMedia reverses both
                // steps in the opposite order.
                FeedbackPlayer.setDisabled(true)
                NoteHelper.muteMedia(activity)
                result.success(true)
            }

            "restoreMedia" -> {
                NoteHelper.restoreMediaVolume(activity)
                FeedbackPlayer.setDisabled(false)
                result.success(true)
            }

            "syncRecordingLiveState" -> {
                val isRecording = call.argument<Boolean>("isRecording") ?: false
                // A missing isRecording means false, which is forwarded to setRecording.
                NoteHelper.setRecording(activity, isRecording)
                result.success(true)
            }

            "startMicForeground" -> {
                // Feedback is disabled before the mic service starts. On failure it is re-enabled
                // only if no mic owner token is held under NoteHelper.storeLock, so another
                // owner's recording keeps it off.
                val token = call.argument<String>("token") ?: "inapp:legacy"
                FeedbackPlayer.setDisabled(true)
                val ok = IxraNoHelper.startMicService(activity, token)
                if (ok) NoteHelper.setRecording(activity, true)
                else {
                    val hasVoice = synchronized(NoteHelper.storeLock) { NoteHelper.pendingTag != null }
                    if (!hasVoice) FeedbackPlayer.setDisabled(false)
                }
                result.success(ok)
            }

            "stopMicForeground" -> {
                val token = call.argument<String>("token") ?: "inapp:legacy"
                // Recording is marked false and feedback may be re-enabled even when
                // stopMicService reports failure; ok is answered as is.
                val ok = IxraNoHelper.stopMicService(activity, token)
                val hasVoice = synchronized(NoteHelper.storeLock) { NoteHelper.pendingTag != null }
                if (!hasVoice) FeedbackPlayer.setDisabled(false)
                NoteHelper.setRecording(activity, false)
                result.success(ok)
            }

            // ===== Native 定位通道 =====
            "locationRequestOnce" -> {
                (activity.locationHandler.value as LocationPlugin).handleCall(call, result)
            }

            "locationLastKnown" -> {
                (activity.locationHandler.value as LocationPlugin).handleCall(call, result)
            }

            "reverseGeocode" -> {
                (activity.locationHandler.value as LocationPlugin).handleCall(call, result)
            }

            "requestUnlockAuth" -> {
                // Any Number requestId becomes a Long, and a missing one stays null; both it and
                // reason go to startUnlock unchanged.
                val requestId = call.argument<Number>("requestId")?.toLong()
                val reason = call.argument<String>("reason")
                result.success(NoteUnlockManager.startUnlock(activity, requestId, reason))
            }

            // 拉起系统安全设置页
            "openSecuritySettings" -> {
                // Any Exception from startActivity, including a missing settings screen, answers
                // false instead of propagating.
                val success = try {
                    val intent = Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS)
                    activity.startActivity(intent)
                    println("🔒 [MainActivity] 已拉起系统安全设置页")
                    true
                } catch (e: Exception) {
                    println("❌ [MainActivity] 拉起安全设置页失败: $e")
                    false
                }
                result.success(success)
            }

            // 跳到本应用的系统通知设置页；返回是否成功拉起
            "openAppNotificationSettings" -> {
                // Only API 26 and later open the per-app notification page. Older versions, or a
                // missing or refused activity, answer false.
                val success = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    }
                    try {
                        activity.startActivity(intent)
                        true
                    } catch (e: ActivityNotFoundException) {
                        false
                    } catch (e: SecurityException) {
                        false
                    }
                } else false
                result.success(success)
            }

            "isDefaultAssistant" -> result.success(activity.isDefaultAssistant())

            "isVoiceInteractionServiceReady" -> {
                // The static readiness flag on ShannianVoiceInteractionService is answered as is.
                result.success(ShannianVoiceInteractionService.isReady)
            }

            "showSoftInput" -> {
                // ImeFocusRestartTask runs on the UI thread later, and the answer true is sent
                // without waiting for it.
                activity.runOnUiThread(ImeFocusRestartTask(activity, 0))
                result.success(true)
            }

            "performIdleHotPatchRestart" -> {
                // The "reason" argument is stored as flushPath and defaults to "dart_idle"; a
                // missing targetKey becomes "".
                val targetKey = call.argument<String>("targetKey").orEmpty()
                val flushPath = call.argument<String>("reason") ?: "dart_idle"
                val pendingTarget = MainActivity.pendingHotPatchTarget
                // An open recovery window is cleared whenever a non-blank hot patch target is
                // pending, before the restart decision is made.
                if (pendingTarget != null && !pendingTarget.isBlank() && MainActivity.recoveryWindowOpen) {
                    IxraNoHelper.clearRecoveryState()
                }
                // Starts only when shouldAutoRestart agrees and no idle restart task is already
                // stored; otherwise the answer is false at once.
                if (IxraNoHelper.shouldAutoRestart(activity.applicationContext, targetKey) &&
                    MainActivity.hotPatchAutoRecoveryRunnable == null) {
                    val restartContext = activity.applicationContext.applicationContext
                    IxraNoHelper.clearRecoveryState()
                    MainActivity.pendingRestartKey = targetKey
                    MainActivity.recoveryWindowOpen = false
                    // result is parked on MainActivity instead of being answered here, so the
                    // stored task or code that reads hotPatchAutoRecoveryResult must answer it.
                    MainActivity.hotPatchAutoRecoveryResult = result
                    // The task is stored and then posted to run 150 ms later. While it stays
                    // stored, the null check above rejects any second request.
                    MainActivity.hotPatchAutoRecoveryRunnable =
                        HotPatchIdleRestartTask(false, flushPath, targetKey, restartContext)
                            .also { task -> MainActivity.mainHandler.postDelayed(task, 150L) }
                } else {
                    result.success(false)
                }
            }

            else -> result.notImplemented()
        }
    }

    /**
     * Mode values accepted by the constructor; any other Int selects the general table.
     */
    companion object {
        const val MODE_IMAGE: Int = 0

        const val MODE_WATCH: Int = 1
    }
}
