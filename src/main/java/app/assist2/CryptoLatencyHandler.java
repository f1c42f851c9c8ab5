/*
 * Records start-up latency traces and drives an assist panel for a Flutter method channel, and
 * converts AES-CMAC and HMAC keys to and from protobuf key templates. The final int type, fixed at
 * construction, picks which branch each interface method runs, so one class serves several
 * unrelated roles. The latency calls share one trace, NoteHelper.currentTrace, guarded by
 * NoteHelper.traceLock; latencyBegin opens it, latencyCurrent reads it and latencyFinish claims
 * it, then logs it and writes it to a file. Type 19 instead works on static AssistController
 * state. The key methods build or read protobuf messages under fixed type URLs and build MAC
 * primitives from the resulting key objects.
 */
package app.assist2;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.service.voice.VoiceInteractionSession;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.widget.TextView;

import app.assist3.AudioFileStore;
import app.assist3.CaptureSession;
import app.assist3.NoteHelper;
import app.assist3.TimestampedLabel;

import build.MultiBuilder;

import chunked.ChunkedMac;

import collections.ArrayUtils;
import collections.ByteStrings;
import collections.MapUtils;

import app.messaging.CollectionUtils;
import common.Holder;

import crypto.KeySerialization;

import fips.FipsCheck;

import mac.AesCmacParams;
import mac.AesCmacSecretKey;
import mac.HmacHashType;
import mac.HmacParams;
import mac.HmacSecretKey;
import mac.HmacVariant;

import macimpl.AesCmacVariants;
import macimpl.HmacConverters;
import macimpl.LegacyMac;
import macimpl.MacEngine;

import nativeview.BasicPlatformView;
import nativeview.PlatformView;
import nativeview.RecordingPlatformView;

import platform.PendingResult;
import platform.PlatformParams;

import com.google.crypto.tink.Mac;
import com.google.crypto.tink.Parameters;

import proto.AesCmacKeyFormatProto;
import proto.AesCmacKeyProto;
import proto.AesCmacParamsProto;
import com.google.crypto.tink.proto.HashType;
import proto.HmacKeyFormat;
import proto.HmacKeyProto;
import proto.HmacParamsProto;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import proto.KeyTemplateBuilder;
import proto.KeyTemplateProto;
import com.google.crypto.tink.proto.OutputPrefixType;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import secret.KeyBytes;

import comparators.AddressComparator;

import app.tasks.TaskRunnable;

import text.StringUtil;

import pairs.KeyValue;

import wrap.Box;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class CryptoLatencyHandler
        implements AssistConstantsImpl, PrimitiveFactory, ProtoSerialization, VibratorHelper,
                KeyProvider, io.flutter.view.i_2, MethodChannel.MethodCallHandler {
    /**
     * Every method switches on this code. In onMethodCall, 19 selects the assist calls and any
     * other value the latency calls. In createPrimitive it is 1 to 4, with anything else taken as
     * a legacy key. In createPlatformView it is 15, 16 or anything else. In serializeKey it is 0,
     * 8 or HMAC; in parseParameters 7 or HMAC; in serializeParameters 6 or HMAC; in parseKey 9 or
     * HMAC. Each method has a default branch, so a code meant for one role still yields HMAC or
     * recording behaviour from the others.
     */
    public final int type;

    /**
     * Answers every call through result exactly once: success with a value, or notImplemented when
     * the method name is null or not known to the selected channel. map stays null unless
     * latencyCurrent finds a live trace, so that call replies with null when no trace exists or
     * the trace has expired.
     */
    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        int kind = this.type;
        Map map = null;
        switch (kind) {
            // Latency channel. Every time value here is in microseconds of
            // SystemClock.elapsedRealtimeNanos, the same clock latencyNowUs hands to Dart, so
            // native and Dart marks can be compared directly. The constant 3000000 is a 3-second
            // window used for intake, expiry and engine freshness.
            default: {
                String method = call.method;
                if (method != null) {
                    switch (method) {
                        case "latencyFinish": {
                            Number traceIdArg = (Number) call.argument("traceId");
                            // A missing traceId becomes -1, which, like 0, matches whatever trace
                            // is current. A positive id must equal the trace's id, or
                            // nothing is finished and the call still replies true.
                            long traceId = traceIdArg != null ? traceIdArg.longValue() : -1L;
                            List list = (List) call.argument("marks");
                            Object lock = NoteHelper.traceLock;
                            CaptureSession finishedSession;
                            // Taking the trace and clearing NoteHelper.currentTrace inside one
                            // locked block means only one latencyFinish can ever claim a given
                            // trace. A second call, or one with a stale id, sees null and skips
                            // all recording.
                            synchronized (lock) {
                                finishedSession = NoteHelper.currentTrace;
                                if (finishedSession != null && (traceId <= 0 || finishedSession.id == traceId)) {
                                    NoteHelper.currentTrace = null;
                                } else {
                                    finishedSession = null;
                                }
                            }
                            CaptureSession captureSession = finishedSession;
                            if (captureSession != null) {
                                String tag = captureSession.tag;
                                // Tags starting with assist_ or keyguard_ keep their recorded
                                // origin. Any other tag lets the origin move back to the earliest
                                // accepted mark below. For example, a keyguard_wake trace keeps
                                // its origin even if Dart marks arrive earlier.
                                boolean keepOrigin = StringUtil.startsWith(tag, "assist_", false) || StringUtil.startsWith(tag, "keyguard_", false);
                                // Marks may lie up to 3 s past the current time. This tolerates
                                // small differences between callers while still rejecting
                                // timestamps far in the future.
                                long latestMicros = (SystemClock.elapsedRealtimeNanos() / 1000) + 3000000;
                                if (list != null) {
                                    // Each mark must be a Map with a non-empty String stage and a
                                    // Number atUs. Anything else (a null entry, a missing field, a
                                    // wrong type) is skipped without failing the call.
                                    for (Object mark : list) {
                                        Number number = null;
                                        Map markMap = mark instanceof Map ? (Map) mark : null;
                                        if (markMap == null) {
                                            continue;
                                        }
                                        Object stageValue = markMap.get("stage");
                                        String stage = stageValue instanceof String ? (String) stageValue : null;
                                        if (stage != null) {
                                            if (stage.length() == 0) {
                                                continue;
                                            }
                                            Object atValue = markMap.get("atUs");
                                            Number atNumber = atValue instanceof Number ? (Number) atValue : null;
                                            if (atNumber != null) {
                                                number = atNumber;
                                            }
                                            if (number != null) {
                                                long atMicros = number.longValue();
                                                // A mark is kept only if it is positive, no earlier
                                                // than 3 s before the origin, and no later than now
                                                // plus 3 s. With an origin of 10,000,000, a mark at
                                                // 6,500,000 is 3,500,000 early and is dropped, while
                                                // one at 7,500,000 is kept.
                                                if (atMicros > 0 && captureSession.startedAtMs - atMicros <= 3000000 && atMicros <= latestMicros) {
                                                    TimestampedLabel label = new TimestampedLabel(stage, atMicros);
                                                    // chunks holds at most 64 labels, counting any the
                                                    // session already carried. Once the list is full,
                                                    // the remaining marks are ignored rather than
                                                    // replacing older ones.
                                                    if (captureSession.chunks.size() >= 64) {
                                                        break;
                                                    } else {
                                                        captureSession.chunks.add(label);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Move the origin back to the earliest mark when it lies within the window.
                                if (!keepOrigin) {
                                    // earliest starts as the first label's time, or null when
                                    // there are no labels, and the loop keeps the minimum. Because
                                    // it is set from the first element, the compareTo call never
                                    // sees a null receiver.
                                    Iterator it = captureSession.chunks.iterator();
                                    Long earliest = !it.hasNext() ? null : ((TimestampedLabel) it.next()).timestampMs;
                                    while (it.hasNext()) {
                                        Long candidate = ((TimestampedLabel) it.next()).timestampMs;
                                        if (earliest.compareTo(candidate) > 0) {
                                            earliest = candidate;
                                        }
                                    }
                                    // With no labels, the current origin stands in for earliest.
                                    // The condition below then fails and the origin stays
                                    // unchanged.
                                    if (earliest == null) {
                                        earliest = Long.valueOf(captureSession.startedAtMs);
                                    }
                                    // The shift happens only when the earliest mark is strictly
                                    // earlier and no more than 3 s before. With an origin of
                                    // 10,000,000 and an earliest mark of 8,200,000, the 1.8 s gap
                                    // qualifies and the origin becomes 8,200,000. Every later
                                    // figure, the log line and the JSON record use this adjusted
                                    // origin.
                                    if (earliest.longValue() < captureSession.startedAtMs && captureSession.startedAtMs - earliest.longValue() <= 3000000) {
                                        captureSession.startedAtMs = earliest.longValue();
                                    }
                                }
                                long origin = captureSession.startedAtMs;
                                // Keeps the earliest time for each stage name, so a stage marked
                                // twice reports its first occurrence. The map is also reused below
                                // to classify the start and to look up particular stages.
                                LinkedHashMap firstByStage = new LinkedHashMap();
                                Iterator it2 = captureSession.chunks.iterator();
                                while (it2.hasNext()) {
                                    Object next = it2.next();
                                    TimestampedLabel timestampedLabel = (TimestampedLabel) next;
                                    Long seen = (Long) firstByStage.get(timestampedLabel.label);
                                    if (seen == null || timestampedLabel.timestampMs < seen.longValue()) {
                                        firstByStage.put(timestampedLabel.label, Long.valueOf(timestampedLabel.timestampMs));
                                    }
                                }
                                Collection entries = firstByStage.entrySet();
                                // The entries are ordered with AddressComparator(2) before they
                                // are printed. A single entry, or none, skips sorting and is
                                // copied through ByteStrings.toList.
                                AddressComparator addressComparator = new AddressComparator(2);
                                List sortedEntries;
                                if (entries.size() <= 1) {
                                    sortedEntries = ByteStrings.toList(entries);
                                } else {
                                    Object[] entryArray = entries.toArray(new Object[0]);
                                    if (entryArray.length > 1) {
                                        Arrays.sort(entryArray, addressComparator);
                                    }
                                    sortedEntries = ArrayUtils.toList(entryArray);
                                }
                                // When no mark survives filtering, nothing is logged or written.
                                // The trace has still been cleared above.
                                if (!sortedEntries.isEmpty()) {
                                    StringBuilder sb = new StringBuilder(192);
                                    long durationMicros = 0;
                                    for (Object item : sortedEntries) {
                                        Map.Entry entry = (Map.Entry) item;
                                        // Each stage is reported in milliseconds after the origin,
                                        // truncated by integer division and clamped at 0 for
                                        // stages before the origin. total is the largest of these
                                        // values. For example, an origin of 8,200,000 and a stage
                                        // at 8,650,000 gives 450.
                                        long micros = (Math.max(0L, ((Number) entry.getValue()).longValue() - origin) / 1000);
                                        if (micros > durationMicros) {
                                            durationMicros = micros;
                                        }
                                        sb.append(' ');
                                        sb.append((String) entry.getKey());
                                        sb.append('=');
                                        sb.append(micros);
                                    }
                                    // Produces one line such as trace=<id> entry=<tag> stageA=0
                                    // stageB=450 total=450. Each stage is preceded by a space that
                                    // the StringBuilder adds before the key.
                                    Log.i("ShannianLatency", "trace=" + captureSession.id + " entry=" + captureSession.tag + sb + " total=" + durationMicros);
                                    Context context = NoteHelper.appContext;
                                    // The JSON record is written only after NoteHelper.appContext
                                    // has been set. The log line above appears either way.
                                    if (context != null) {
                                        try {
                                            String entryTag = captureSession.tag;
                                            long originMicros = captureSession.startedAtMs;
                                            // Classify how the session was started.
                                            Set stageKeys = firstByStage.keySet();
                                            boolean keyguardStage = false;
                                            Iterator it3 = stageKeys.iterator();
                                            while (it3.hasNext()) {
                                                if (StringUtil.contains((String) it3.next(), "keyguard", true)) {
                                                    keyguardStage = true;
                                                    break;
                                                }
                                            }
                                            // Precedence runs in this order: keyguard in the tag
                                            // or in any stage name; then assist in the tag; then
                                            // any stage starting with assist_; then shortcut in
                                            // the tag; then a tag or stage starting with in_app;
                                            // otherwise unknown. For example, tag shortcut_x with
                                            // a stage assist_show is classified as side_key.
                                            String startKind;
                                            if (StringUtil.contains(entryTag, "keyguard", true) || keyguardStage) {
                                                startKind = "keyguard";
                                            } else if (StringUtil.contains(entryTag, "assist", true)) {
                                                startKind = "side_key";
                                            } else {
                                                boolean assistStage = false;
                                                Iterator it4 = firstByStage.keySet().iterator();
                                                while (it4.hasNext()) {
                                                    if (StringUtil.startsWith((String) it4.next(), "assist_", false)) {
                                                        assistStage = true;
                                                        break;
                                                    }
                                                }
                                                if (assistStage) {
                                                    startKind = "side_key";
                                                } else if (StringUtil.contains(entryTag, "shortcut", true)) {
                                                    startKind = "shortcut";
                                                } else if (StringUtil.startsWith(entryTag, "in_app", false)) {
                                                    startKind = "in_app";
                                                } else {
                                                    boolean inAppStage = false;
                                                    Iterator it5 = firstByStage.keySet().iterator();
                                                    while (it5.hasNext()) {
                                                        if (StringUtil.startsWith((String) it5.next(), "in_app", false)) {
                                                            inAppStage = true;
                                                            break;
                                                        }
                                                    }
                                                    startKind = inAppStage ? "in_app" : "unknown";
                                                }
                                            }
                                            // The origin is in microseconds, so dividing by 1000
                                            // gives elapsed-realtime milliseconds on the same base
                                            // as Process.getStartElapsedRealtime. A negative age,
                                            // meaning the origin falls before process start, is
                                            // clamped to 0.
                                            long procAgeMs = (captureSession.startedAtMs / 1000) - android.os.Process.getStartElapsedRealtime();
                                            if (procAgeMs < 0) {
                                                procAgeMs = 0;
                                            }
                                            // A start within 3000 ms of process start counts as
                                            // cold. engine_new is true when an engine-created
                                            // stage was marked, when the start was cold, or when
                                            // NoteHelper.engineCreatedAt is positive and no more
                                            // than 3 s before the origin.
                                            boolean cold = procAgeMs <= 3000;
                                            boolean engineNew = firstByStage.containsKey("assist_engine_created") || firstByStage.containsKey("main_engine_created") || cold || (NoteHelper.engineCreatedAt > 0 && captureSession.startedAtMs - NoteHelper.engineCreatedAt <= 3000000);
                                            // Each value is measured from the origin to that stage
                                            // and is null when the stage was not marked. first_pcm
                                            // is taken from the pair native then Dart through
                                            // ByteStrings.firstNonNull.
                                            Long nativePcm = NoteHelper.secondsSince(firstByStage, originMicros, "native_first_pcm");
                                            Long dartPcm = NoteHelper.secondsSince(firstByStage, originMicros, "dart_first_pcm");
                                            Long firstPcm = (Long) ByteStrings.firstNonNull(ArrayUtils.asList(new Long[]{nativePcm, dartPcm}));
                                            Long captureStopped = (Long) firstByStage.get("prebuffer_capture_stopped");
                                            Long dartFirstPcm = (Long) firstByStage.get("dart_first_pcm");
                                            // The gap runs from the prebuffer capture stop to
                                            // Dart's first PCM, in milliseconds. It is 0 when
                                            // either stage is missing or Dart came first; a stop
                                            // at 9,000,000 and Dart PCM at 9,120,000 gives 120.
                                            // The source is none for 0, handoff when the session
                                            // finished with a positive count, and estimated
                                            // otherwise.
                                            long betweenMs = (captureStopped == null || dartFirstPcm == null) ? 0L : Math.max(0L, dartFirstPcm.longValue() - captureStopped.longValue()) / 1000;
                                            String gapSource = betweenMs <= 0 ? "none" : (captureSession.finished && captureSession.count > 0) ? "handoff" : "estimated";
                                            Boolean locked = null;
                                            // The system-service lookups are best effort. Any
                                            // failure leaves locked, displayId and external as
                                            // null, and these are written as JSON null.
                                            try {
                                                Object keyguardService = context.getSystemService("keyguard");
                                                KeyguardManager keyguardManager = keyguardService instanceof KeyguardManager ? (KeyguardManager) keyguardService : null;
                                                if (keyguardManager != null) {
                                                    locked = Boolean.valueOf(keyguardManager.isKeyguardLocked());
                                                }
                                            } catch (Throwable unused) {
                                            }
                                            Integer displayId = null;
                                            Boolean external = null;
                                            try {
                                                Object displayService = context.getSystemService("display");
                                                DisplayManager displayManager = displayService instanceof DisplayManager ? (DisplayManager) displayService : null;
                                                // Display 0 is the default display. external becomes
                                                // true as soon as any other valid display with a
                                                // different id is found; when display 0 is absent,
                                                // both values stay null.
                                                Display display = displayManager != null ? displayManager.getDisplay(0) : null;
                                                if (display != null) {
                                                    displayId = Integer.valueOf(display.getDisplayId());
                                                    Display[] displays = displayManager != null ? displayManager.getDisplays() : null;
                                                    Display[] array = displays == null ? new Display[0] : displays;
                                                    int length = array.length;
                                                    int index = 0;
                                                    boolean otherDisplay = false;
                                                    while (true) {
                                                        if (index >= length) {
                                                            break;
                                                        }
                                                        Display candidate = array[index];
                                                        if (candidate.isValid() && candidate.getDisplayId() != display.getDisplayId()) {
                                                            otherDisplay = true;
                                                            break;
                                                        }
                                                        index++;
                                                    }
                                                    external = Boolean.valueOf(otherDisplay);
                                                }
                                            } catch (Throwable unused2) {
                                            }
                                            // JSONObject.put can throw. That, and any other
                                            // failure while building or submitting the record, is
                                            // caught below and logged by exception class name
                                            // only, so latencyFinish still replies true.
                                            JSONObject jSONObject = new JSONObject();
                                            jSONObject.put("at", System.currentTimeMillis());
                                            String entryName = captureSession.tag;
                                            // An empty tag is stored as unknown, so the entry
                                            // field is never blank.
                                            if (entryName.length() <= 0) {
                                                entryName = "unknown";
                                            }
                                            jSONObject.put("entry", entryName);
                                            jSONObject.put("kind", startKind);
                                            jSONObject.put("cold", cold);
                                            jSONObject.put("proc_age_ms", procAgeMs);
                                            jSONObject.put("engine_new", engineNew);
                                            Object panelMs = NoteHelper.secondsSince(firstByStage, originMicros, "dart_ui_recording");
                                            if (panelMs == null) {
                                                panelMs = JSONObject.NULL;
                                            }
                                            jSONObject.put("panel_ms", panelMs);
                                            // panel_base names the reference point for panel_ms
                                            // according to the start kind: on_show for side_key,
                                            // pointer_down for in_app and shortcut, and unknown
                                            // for everything else.
                                            jSONObject.put("panel_base", startKind.equals("side_key") ? "on_show" : (startKind.equals("in_app") || startKind.equals("shortcut")) ? "pointer_down" : "unknown");
                                            jSONObject.put("first_pcm_ms", firstPcm != null ? firstPcm : JSONObject.NULL);
                                            jSONObject.put("native_pcm_ms", nativePcm != null ? nativePcm : JSONObject.NULL);
                                            jSONObject.put("dart_pcm_ms", dartPcm != null ? dartPcm : JSONObject.NULL);
                                            jSONObject.put("prebuffer_bytes", captureSession.count);
                                            // prebuffer_used is true if any bytes were counted or
                                            // the handoff finished. handoff reflects only the
                                            // finished flag.
                                            jSONObject.put("prebuffer_used", captureSession.count > 0 || captureSession.finished);
                                            jSONObject.put("handoff", captureSession.finished);
                                            jSONObject.put("handoff_gap_ms", betweenMs);
                                            jSONObject.put("handoff_gap_source", gapSource);
                                            jSONObject.put("app", NoteHelper.appVersion);
                                            jSONObject.put("build", NoteHelper.osVersion);
                                            String model = Build.MODEL;
                                            if (model == null) {
                                                model = "unknown";
                                            }
                                            jSONObject.put("model", model);
                                            jSONObject.put("os", "Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")");
                                            jSONObject.put("locked", locked != null ? locked : JSONObject.NULL);
                                            jSONObject.put("display_id", displayId != null ? displayId : JSONObject.NULL);
                                            jSONObject.put("external", external != null ? external : JSONObject.NULL);
                                            jSONObject.put("fold", "unknown");
                                            // The JSON text is written to
                                            // start_latency_recent.json in the app files
                                            // directory. The write runs on
                                            // AudioFileStore.ioExecutor, so file I/O happens off
                                            // the calling thread; TaskRunnable receives the file,
                                            // the code 9 and the text.
                                            File file = new File(context.getFilesDir(), "start_latency_recent.json");
                                            String string = jSONObject.toString();
                                            ExecutorService executorService = AudioFileStore.ioExecutor;
                                            executorService.submit(new TaskRunnable(file, 9, string));
                                        } catch (Throwable th) {
                                            Log.w("ShannianLatency", "record_failed=" + th.getClass().getSimpleName());
                                        }
                                    }
                                }
                            }
                            // Replies true whether or not a trace was claimed or recorded. The
                            // Dart side therefore cannot tell a stale id from a recorded trace.
                            result.success(Boolean.TRUE);
                            return;
                        }
                        case "latencyBegin": {
                            // A missing entry becomes unknown and a missing originUs becomes 0.
                            // force is true only for a literal Boolean true. The reply is whatever
                            // NoteHelper.beginTrace returns.
                            String entry = (String) call.argument("entry");
                            if (entry == null) {
                                entry = "unknown";
                            }
                            Number origin = (Number) call.argument("originUs");
                            result.success(NoteHelper.beginTrace(origin != null ? origin.longValue() : 0L, entry, Intrinsics.areEqual(call.argument("force"), Boolean.TRUE)));
                            return;
                        }
                        case "latencyNowUs":
                            // Gives Dart the same microsecond clock that origins and marks use, so
                            // values it sends back as atUs line up with native ones.
                            result.success(Long.valueOf(SystemClock.elapsedRealtimeNanos() / 1000));
                            return;
                        case "latencyCurrent": {
                            // A trace older than 3 s is cleared here, under the lock, only when it
                            // is queried. Nothing else in this class expires an abandoned trace.
                            // For example, an origin of 1,000,000 read at 4,500,000 is cleared and
                            // the reply is null.
                            long nowMicros = SystemClock.elapsedRealtimeNanos() / 1000;
                            synchronized (NoteHelper.traceLock) {
                                CaptureSession current = NoteHelper.currentTrace;
                                if (current != null) {
                                    if (nowMicros - current.startedAtMs > 3000000) {
                                        NoteHelper.currentTrace = null;
                                    } else {
                                        // The reply map carries id, entry from tag and originUs
                                        // from startedAtMs, using the same key names that
                                        // latencyBegin and latencyFinish accept.
                                        map = MapUtils.mapOf(new KeyValue[]{new KeyValue("id", current.id), new KeyValue("entry", current.tag), new KeyValue("originUs", current.startedAtMs)});
                                    }
                                }
                            }
                            result.success(map);
                            return;
                        }
                        default:
                            break;
                    }
                }
                result.notImplemented();
                return;
            }
            // Assist channel. Every branch reads or writes static AssistController fields and
            // replies true, except unknown methods, which get notImplemented.
            case 19: {
                app.assist3.AssistController assistController = app.assist3.AssistController.INSTANCE;
                String action = call.method;
                if (action != null) {
                    switch (action) {
                        case "assist/panelShown": {
                            // Copies the session counter into suspendCount and removes the hint
                            // view if one is showing. The reference is cleared, so a later
                            // panelShown does not detach the view again.
                            long sequence = app.assist3.AssistController.sessionCounter;
                            app.assist3.AssistController.suspendCount = sequence;
                            TextView textView = app.assist3.AssistController.hintView;
                            if (textView != null) {
                                app.assist3.AssistController.detachFromParent(textView);
                            }
                            app.assist3.AssistController.hintView = null;
                            app.assist3.AssistController.logEvent("assist_panel_shown", "seq=" + sequence);
                            result.success(Boolean.TRUE);
                            return;
                        }
                        case "assist/recordingFinished":
                            // Marks preservation as acknowledged. If a release was deferred, the
                            // pending release task is removed and posted again 100 ms later, so it
                            // runs once after this call.
                            app.assist3.AssistController.preservationAcked = true;
                            if (app.assist3.AssistController.releaseDeferred) {
                                Handler handler = app.assist3.AssistController.deferredHandler;
                                app.assist3.RestartRunnable restartRunnable = app.assist3.AssistController.releaseTask;
                                handler.removeCallbacks(restartRunnable);
                                handler.postDelayed(restartRunnable, 100L);
                            }
                            result.success(Boolean.TRUE);
                            return;
                        case "assist/hide": {
                            // Hides the voice-interaction session and finishes the activity
                            // independently, so a failure in one does not stop the other. A hide
                            // failure is logged with its exception class, while a finish failure
                            // is ignored.
                            VoiceInteractionSession voiceInteractionSession = app.assist3.AssistController.activeSession;
                            if (voiceInteractionSession != null) {
                                try {
                                    voiceInteractionSession.hide();
                                } catch (Throwable th2) {
                                    app.assist3.AssistController.logEvent("assist_hide_failed", "reason=" + th2.getClass().getSimpleName());
                                }
                            }
                            Activity activity = app.assist3.AssistController.activeActivity;
                            if (activity != null) {
                                try {
                                    activity.finish();
                                } catch (Throwable unused3) {
                                }
                            }
                            app.assist3.AssistController.logEvent("assist_hide_requested", "");
                            result.success(Boolean.TRUE);
                            return;
                        }
                        case "assist/log": {
                            // Forwards a Dart log message. A null message is logged as an empty
                            // string.
                            String message = (String) call.argument("message");
                            if (message == null) {
                                message = "";
                            }
                            app.assist3.AssistController.logEvent("assist_dart_log", message);
                            result.success(Boolean.TRUE);
                            return;
                        }
                        case "assist/panelBlur": {
                            // blurAllowed is true only when enabled is a literal Boolean true. The
                            // window comes from the session's dialog when there is one, otherwise
                            // from the active activity; applyBlur receives null when neither
                            // exists.
                            app.assist3.AssistController.blurAllowed = Intrinsics.areEqual(call.argument("enabled"), Boolean.TRUE);
                            VoiceInteractionSession voiceInteractionSession2 = app.assist3.AssistController.activeSession;
                            Window window = null;
                            Dialog dialog = voiceInteractionSession2 != null ? voiceInteractionSession2.getWindow() : null;
                            if (dialog != null) {
                                window = dialog.getWindow();
                            }
                            if (window == null) {
                                Activity activity2 = app.assist3.AssistController.activeActivity;
                                if (activity2 != null) {
                                    window = activity2.getWindow();
                                }
                            }
                            app.assist3.AssistController.applyBlur(window);
                            result.success(Boolean.TRUE);
                            return;
                        }
                        case "assist/ready": {
                            // Sets engineReady before handing over the held value and sending any
                            // pending show, so both steps run with the ready flag already set.
                            app.assist3.AssistController.engineReady = true;
                            app.assist3.AssistController.logEvent("assist_dart_ready", "");
                            app.messaging.ChannelHandle pcmChannel = app.assist3.AssistController.pcmChannel;
                            // Hand over a value that arrived before the Dart side was ready.
                            synchronized (pcmChannel.lock) {
                                // pcmChannel.lock serves as the lock. Reading pendingPayload and clearing
                                // it inside that lock means a held value is delivered at most
                                // once, even if ready arrives twice.
                                Object pending = pcmChannel.pendingPayload;
                                if (pending != null) {
                                    pcmChannel.pendingPayload = null;
                                    ((CollectionUtils) pcmChannel.sink).deliver(pending);
                                }
                            }
                            app.assist3.AssistController.sendPendingShow();
                            result.success(Boolean.TRUE);
                            return;
                        }
                        default:
                            break;
                    }
                }
                result.notImplemented();
                return;
            }
        }
    }

    /**
     * The type code cannot change after construction, so an instance keeps the same role in every
     * method for its lifetime.
     */
    public CryptoLatencyHandler(int type) {
        this.type = type;
    }

    /**
     * Builds a MAC primitive for the given key. Each branch casts the key to its expected class,
     * so passing the wrong key class raises ClassCastException rather than
     * GeneralSecurityException.
     */
    @Override
    public final Object createPrimitive(KeySerialization key) throws GeneralSecurityException {
        switch (type) {
            case 1: {
                AesCmacSecretKey cmacKey = (AesCmacSecretKey) key;
                // Only 32-byte AES-CMAC keys are accepted. A key of any other size, such as 16
                // bytes, throws before the FIPS check.
                if (cmacKey.parameters.keySize != 32) {
                    throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
                }
                // FipsCheck.isAllowed(1) gates AES-CMAC here. When it refuses, no primitive is
                // built.
                if (!FipsCheck.isAllowed(1)) {
                    throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode.");
                }
                // When ProviderLookup.find returns a provider, MacEngine.create is tried with it
                // first. A null provider, or a GeneralSecurityException from that attempt, leads
                // to a MacEngine over the key instead.
                Provider provider = ProviderLookup.find();
                if (provider != null) {
                    try {
                        return MacEngine.create(cmacKey, provider);
                    } catch (GeneralSecurityException e) {
                        // fall back to the default engine
                    }
                }
                return new MacEngine(cmacKey);
            }
            case 2: {
                AesCmacSecretKey cmacKey = (AesCmacSecretKey) key;
                if (cmacKey.parameters.keySize != 32) {
                    throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
                }
                // Applies the same 32-byte rule as type 1 but without the FIPS gate, and wraps the
                // key in ChunkedMac.
                return new ChunkedMac(cmacKey);
            }
            case 3: {
                HmacSecretKey hmacKey = (HmacSecretKey) key;
                MacEngine engine = new MacEngine(hmacKey);
                // HMAC is refused with GeneralSecurityException when FipsCheck.isAvailable(2)
                // reports false.
                if (!FipsCheck.isAvailable(2)) {
                    throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                }
                return engine;
            }
            case 4: {
                HmacSecretKey hmacKey = (HmacSecretKey) key;
                // HMAC keys are wrapped in ChunkedMac here, with no size or FIPS check in this
                // branch.
                return new ChunkedMac(hmacKey);
            }
            default: {
                // LegacyKey.checkAccess runs on the serialization first. The MacFunction is then
                // obtained from the global KeyManagerRegistry by the serialization's type URL and
                // built from its value bytes.
                SerializedKey serialization = ((LegacyKey) key).serialization;
                LegacyKey.checkAccess(serialization);
                Integer idRequirement = serialization.idRequirement;
                Mac mac = (Mac) KeyManagerRegistry.global.getKeyManager(Mac.class, serialization.typeUrl).getPrimitive(serialization.value);
                // The output prefix is chosen by the enum ordinal: 1 uses tinkPrefix, 2 and 4 use
                // legacyPrefix with the id requirement, and 3 uses the empty prefix. Any other
                // ordinal throws unknown output prefix type.
                int ordinal = serialization.outputPrefixType.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            OutputPrefixes.EMPTY.toByteArray();
                        } else {
                            if (ordinal != 4) {
                                throw new GeneralSecurityException("unknown output prefix type");
                            }
                            OutputPrefixes.legacyPrefix(idRequirement).toByteArray();
                        }
                    } else {
                        OutputPrefixes.legacyPrefix(idRequirement).toByteArray();
                    }
                } else {
                    OutputPrefixes.tinkPrefix(idRequirement).toByteArray();
                }
                return new LegacyMac((LegacyKey) key);
            }
        }
    }

    /**
     * Picks the view class from the type code: 15 gives a PendingResult, 16 a BasicPlatformView,
     * and any other code a RecordingPlatformView. The context and params are passed through
     * unchanged.
     */
    public final PlatformView createPlatformView(Context context, PlatformParams platformParams) throws Exception {
        int kind = this.type;
        if (kind == 15) {
            return new PendingResult(context, platformParams);
        }
        if (kind == 16) {
            return new BasicPlatformView(context, platformParams);
        }
        return new RecordingPlatformView(context, platformParams);
    }

    /**
     * Turns a key object into a SerializedKey made of type URL, protobuf value bytes, SYMMETRIC
     * material type, output prefix type and id requirement. Type 0 handles legacy keys, 8
     * AES-CMAC, and every other code HMAC.
     */
    @Override
    public final SerializedKey serializeKey(KeySerialization key) throws GeneralSecurityException {
        switch (type) {
            case 0: {
                // A legacy key already carries its serialization, which is returned as it is once
                // checkAccess passes.
                SerializedKey serialization = ((LegacyKey) key).serialization;
                LegacyKey.checkAccess(serialization);
                return serialization;
            }
            case 8: {
                AesCmacSecretKey cmacKey = (AesCmacSecretKey) key;
                // AesCmacParamsProto is built holding only the tag size. It is nested in
                // AesCmacKeyProto together with the raw key bytes, and that key proto is then
                // serialized to form the value.
                com.google.crypto.tink.shaded.protobuf.u_2 keyBuilder = AesCmacKeyProto.newBuilder();
                AesCmacParams parameters = cmacKey.parameters;
                com.google.crypto.tink.shaded.protobuf.u_2 paramsBuilder = AesCmacParamsProto.newBuilder();
                int tagSize = parameters.tagSize;
                paramsBuilder.e();
                AesCmacParamsProto.setTagSize((AesCmacParamsProto) paramsBuilder.h, tagSize);
                AesCmacParamsProto paramsProto = (AesCmacParamsProto) paramsBuilder.b();
                keyBuilder.e();
                AesCmacKeyProto.setParams((AesCmacKeyProto) keyBuilder.h, paramsProto);
                // All key bytes are copied, from offset 0 to the full length.
                byte[] keyValue = ((KeyBytes) cmacKey.keyMaterial.value).toByteArray();
                com.google.crypto.tink.shaded.protobuf.h_2 keyValueBytes = com.google.crypto.tink.shaded.protobuf.i_2.e(keyValue, 0,
                        keyValue.length);
                keyBuilder.e();
                AesCmacKeyProto.setKeyValue((AesCmacKeyProto) keyBuilder.h, keyValueBytes);
                com.google.crypto.tink.shaded.protobuf.h_2 serializedValue = ((AesCmacKeyProto) keyBuilder.b()).f();
                // The AES-CMAC variant is mapped to an output prefix type through AesCmacVariants.
                // The id requirement is passed through unchanged.
                OutputPrefixType outputPrefixType = AesCmacVariants.toOutputPrefixType(cmacKey.parameters.variant);
                Integer idRequirement = cmacKey.idRequirement;
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.AesCmacKey", serializedValue, KeyMaterialType.SYMMETRIC, outputPrefixType, idRequirement);
            }
            default: {
                // Follows the AES-CMAC branch but adds the hash type, mapped by
                // HmacConverters.HASH_TYPES. The variant is mapped through
                // HmacConverters.VARIANTS.
                HmacSecretKey hmacKey = (HmacSecretKey) key;
                com.google.crypto.tink.shaded.protobuf.u_2 keyBuilder = HmacKeyProto.newBuilder();
                HmacParams parameters = hmacKey.parameters;
                com.google.crypto.tink.shaded.protobuf.u_2 paramsBuilder = HmacParamsProto.newBuilder();
                int tagSize = parameters.tagSize;
                paramsBuilder.e();
                HmacParamsProto.setTagSize((HmacParamsProto) paramsBuilder.h, tagSize);
                HashType hashType = (HashType) HmacConverters.HASH_TYPES.toProto(parameters.hashType);
                paramsBuilder.e();
                HmacParamsProto.setHash((HmacParamsProto) paramsBuilder.h, hashType);
                HmacParamsProto paramsProto = (HmacParamsProto) paramsBuilder.b();
                keyBuilder.e();
                HmacKeyProto.setParams((HmacKeyProto) keyBuilder.h, paramsProto);
                byte[] keyValue = ((KeyBytes) hmacKey.keyMaterial.value).toByteArray();
                com.google.crypto.tink.shaded.protobuf.h_2 keyValueBytes = com.google.crypto.tink.shaded.protobuf.i_2.e(keyValue, 0,
                        keyValue.length);
                keyBuilder.e();
                HmacKeyProto.setKeyValue((HmacKeyProto) keyBuilder.h, keyValueBytes);
                com.google.crypto.tink.shaded.protobuf.h_2 serializedValue = ((HmacKeyProto) keyBuilder.b()).f();
                OutputPrefixType outputPrefixType = (OutputPrefixType) HmacConverters.VARIANTS.toProto(hmacKey.parameters.variant);
                Integer idRequirement = hmacKey.idRequirement;
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.HmacKey", serializedValue, KeyMaterialType.SYMMETRIC, outputPrefixType, idRequirement);
            }
        }
    }

    /**
     * Reads a key template back into parameters. A wrong type URL throws IllegalArgumentException,
     * while malformed value bytes become a GeneralSecurityException carrying the parse error as
     * its cause. Type 7 handles AES-CMAC and every other code HMAC.
     */
    @Override
    public final Parameters parseParameters(ParametersSerialization serialization) throws GeneralSecurityException {
        switch (type) {
            case 7: {
                KeyTemplateProto template = serialization.template;
                if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: "
                            + template.getTypeUrl());
                }
                AesCmacKeyFormatProto format;
                try {
                    format = AesCmacKeyFormatProto.parseFrom(template.getValue(), com.google.crypto.tink.shaded.protobuf.o_2.a());
                } catch (com.google.crypto.tink.shaded.protobuf.C_2 e) {
                    throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
                }
                // Key size and tag size come from the format proto. The variant is derived from
                // the template's output prefix type and stored directly in builder.third.
                MultiBuilder builder = AesCmacParams.builder();
                builder.setKeySize(format.getKeySize());
                builder.setTagSize(format.getParams().getTagSize());
                builder.third = AesCmacVariants.toVariant(template.getOutputPrefixType());
                return builder.buildParameters();
            }
            default: {
                KeyTemplateProto template = serialization.template;
                if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseParameters: "
                            + template.getTypeUrl());
                }
                HmacKeyFormat format;
                try {
                    format = HmacKeyFormat.parseFrom(template.getValue(), com.google.crypto.tink.shaded.protobuf.o_2.a());
                } catch (com.google.crypto.tink.shaded.protobuf.C_2 e) {
                    throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
                }
                // Only HMAC key formats of version 0 are accepted, and the error message includes
                // the version found.
                if (format.getVersion() != 0) {
                    throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + format.getVersion());
                }
                // The Holder slots map first to key size, second to tag size, third to hash type
                // and fourth to variant, the same order parseKey uses.
                Holder builder = HmacParams.builder();
                builder.first = format.getKeySize();
                builder.second = format.getParams().getTagSize();
                builder.third = (HmacHashType) HmacConverters.HASH_TYPES.fromProto(format.getParams().getHash());
                builder.fourth = (HmacVariant) HmacConverters.VARIANTS.fromProto(template.getOutputPrefixType());
                return builder.build();
            }
        }
    }

    /**
     * Writes parameters into a KeyTemplateProto with the matching type URL and output prefix type.
     * Type 6 writes an AesCmacKeyFormatProto and every other code an HmacKeyFormat, holding the
     * fields parseParameters reads back.
     */
    @Override
    public final ParametersSerialization serializeParameters(Parameters params) throws GeneralSecurityException {
        switch (type) {
            case 6: {
                AesCmacParams parameters = (AesCmacParams) params;
                KeyTemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
                templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
                com.google.crypto.tink.shaded.protobuf.u_2 formatBuilder = AesCmacKeyFormatProto.newBuilder();
                com.google.crypto.tink.shaded.protobuf.u_2 paramsBuilder = AesCmacParamsProto.newBuilder();
                int tagSize = parameters.tagSize;
                paramsBuilder.e();
                AesCmacParamsProto.setTagSize((AesCmacParamsProto) paramsBuilder.h, tagSize);
                AesCmacParamsProto paramsProto = (AesCmacParamsProto) paramsBuilder.b();
                formatBuilder.e();
                AesCmacKeyFormatProto.setParams((AesCmacKeyFormatProto) formatBuilder.h, paramsProto);
                // The key size goes onto the format after the nested params, and the finished
                // format is serialized as the template value.
                int keySize = parameters.keySize;
                formatBuilder.e();
                AesCmacKeyFormatProto.setKeySize((AesCmacKeyFormatProto) formatBuilder.h, keySize);
                templateBuilder.setValue(((AesCmacKeyFormatProto) formatBuilder.b()).f());
                templateBuilder.setOutputPrefixType(AesCmacVariants.toOutputPrefixType(parameters.variant));
                return ParametersSerialization.create((KeyTemplateProto) templateBuilder.b());
            }
            default: {
                HmacParams parameters = (HmacParams) params;
                KeyTemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
                templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
                com.google.crypto.tink.shaded.protobuf.u_2 formatBuilder = HmacKeyFormat.newBuilder();
                com.google.crypto.tink.shaded.protobuf.u_2 paramsBuilder = HmacParamsProto.newBuilder();
                int tagSize = parameters.tagSize;
                paramsBuilder.e();
                HmacParamsProto.setTagSize((HmacParamsProto) paramsBuilder.h, tagSize);
                HashType hashType = (HashType) HmacConverters.HASH_TYPES.toProto(parameters.hashType);
                paramsBuilder.e();
                HmacParamsProto.setHash((HmacParamsProto) paramsBuilder.h, hashType);
                HmacParamsProto paramsProto = (HmacParamsProto) paramsBuilder.b();
                formatBuilder.e();
                HmacKeyFormat.setParams((HmacKeyFormat) formatBuilder.h, paramsProto);
                int keySize = parameters.keySize;
                formatBuilder.e();
                HmacKeyFormat.setKeySize((HmacKeyFormat) formatBuilder.h, keySize);
                templateBuilder.setValue(((HmacKeyFormat) formatBuilder.b()).f());
                templateBuilder.setOutputPrefixType((OutputPrefixType) HmacConverters.VARIANTS.toProto(parameters.variant));
                return ParametersSerialization.create((KeyTemplateProto) templateBuilder.b());
            }
        }
    }

    /**
     * Rebuilds a key object from a SerializedKey; type 9 handles AES-CMAC and every other code
     * HMAC. A wrong type URL throws IllegalArgumentException before the try and is not converted.
     * Protobuf parse errors and IllegalArgumentException from inside the try become a
     * GeneralSecurityException with no cause.
     */
    @Override
    public final KeySerialization parseKey(SerializedForm serialized) throws GeneralSecurityException {
        int kind = this.type;
        SerializedKey serializedKey = (SerializedKey) serialized;
        switch (kind) {
            case 9:
                if (!serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
                }
                try {
                    AesCmacKeyProto keyProto = AesCmacKeyProto.parseFrom(serializedKey.value, com.google.crypto.tink.shaded.protobuf.o_2.a());
                    // Keys of any version other than 0 throw a GeneralSecurityException. The catch
                    // below does not intercept that type, so this message reaches the caller.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    MultiBuilder parametersBuilder = AesCmacParams.builder();
                    // Key size is taken from the stored key bytes' size rather than a separate
                    // field, so a 16-byte value produces parameters with key size 16.
                    parametersBuilder.setKeySize(keyProto.getKeyValue().size());
                    parametersBuilder.setTagSize(keyProto.getParams().getTagSize());
                    parametersBuilder.third = AesCmacVariants.toVariant(serializedKey.outputPrefixType);
                    AesCmacParams parameters = parametersBuilder.buildParameters();
                    // MultiBuilder(22) receives the parameters in first, the key bytes wrapped in
                    // Box(29, ...) in second and the id requirement in third, then buildCmacKey
                    // assembles the key.
                    MultiBuilder keyBuilder = new MultiBuilder(22);
                    keyBuilder.second = null;
                    keyBuilder.third = null;
                    keyBuilder.first = parameters;
                    byte[] keyValue = keyProto.getKeyValue().g();
                    keyBuilder.second = new Box(29, KeyBytes.copyOf(keyValue));
                    keyBuilder.third = serializedKey.idRequirement;
                    return keyBuilder.buildCmacKey();
                } catch (com.google.crypto.tink.shaded.protobuf.C_2 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            default:
                if (!serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    HmacKeyProto keyProto = HmacKeyProto.parseFrom(serializedKey.value, com.google.crypto.tink.shaded.protobuf.o_2.a());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    Holder parametersBuilder = HmacParams.builder();
                    parametersBuilder.first = keyProto.getKeyValue().size();
                    parametersBuilder.second = keyProto.getParams().getTagSize();
                    parametersBuilder.third = (HmacHashType) HmacConverters.HASH_TYPES.fromProto(keyProto.getParams().getHash());
                    parametersBuilder.fourth = (HmacVariant) HmacConverters.VARIANTS.fromProto(serializedKey.outputPrefixType);
                    HmacParams parameters = parametersBuilder.build();
                    // Mirrors the AES-CMAC path but uses MultiBuilder(24), takes the hash type
                    // from the params proto and finishes with buildHmacKey.
                    MultiBuilder keyBuilder = new MultiBuilder(24);
                    keyBuilder.second = null;
                    keyBuilder.third = null;
                    keyBuilder.first = parameters;
                    byte[] keyValue = keyProto.getKeyValue().g();
                    keyBuilder.second = new Box(29, KeyBytes.copyOf(keyValue));
                    keyBuilder.third = serializedKey.idRequirement;
                    return keyBuilder.buildHmacKey();
                } catch (com.google.crypto.tink.shaded.protobuf.C_2 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
        }
    }
}
