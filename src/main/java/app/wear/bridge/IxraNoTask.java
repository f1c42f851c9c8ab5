/*
 * Runs one of several short jobs chosen by an integer kind, with three untyped slots that each
 * branch casts to its own types. Kind 0 publishes dynamic shortcuts and reports success or failure
 * through a callback, and kind 1 refreshes a capture activity's progress. Kind 2 receives a framed
 * audio stream from a watch channel into a temp file, checks size and hash against the sender's
 * envelope, then renames the file and writes a metadata JSON beside it. Kind 3 parses a reminder
 * action from watch data, skips duplicates, stores it as a pending file and acknowledges it. Any
 * other kind, which kind 2 schedules as 4, force-closes a stalled stream and its channel.
 */
package app.wear.bridge;

import api.ChannelCallbacks;
import api.ChannelTimeoutFactory;

import wearable.AudioChannelClient;
import wearable.ChannelListener;
import wearable.SyncRequest;
import wearable.WatchDataEvent;

import android.content.Context;
import android.util.Log;

import app.assist3.DebugLog;
import app.assist3.FramedAudioReadResult;
import app.assist3.NoteHelper;
import app.channel.OverlayTaskRunnable;
import app.tasks.TaskRunnable;
import app.ixrano.IxraNoHelper;

import maps.MapUtils;

import com.qualelin.shannian.ShareCaptureActivity;
import com.qualelin.shannian.IxraNoService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import builders.JsonObjectBuilder;

import callbacks.ResultCallback;

import futures.ChannelFuture;

import config.ChannelConfig;
import config.ChannelRegistry;

import shortcuts.ShortcutHost;

import adapters.FutureAdapter;

import monitor.AudioMonitor;

import util.CloseUtil;
import util.FileIo;

import checks.NullChecks;

import org.json.JSONObject;

import shortcutcompat.ShortcutManagerHelper;

import text.StringUtil;
import text.Charsets;

import clock.ChannelClock;

/**
 * Holds its inputs as three Object slots whose meaning depends on kind; a wrong pairing of kind
 * and slot types only fails, with a ClassCastException, when run() casts them.
 */
public final class IxraNoTask implements Runnable {

   /**
    * Per kind: the shortcut host, the capture activity, the service, the context, or the stream to
    * close.
    */
   public final Object subject;

   public final Object argument;

   public final Object extra;

   // Selects which task run() performs.
   public final int kind;

   /**
    * The service parameter is never stored, so this overload sets the same fields as the
    * four-argument constructor.
    */
   public IxraNoTask(IxraNoService service, Object subject, Object argument, Object extra, int kind) {
      this.kind = kind;
      this.subject = subject;
      this.argument = argument;
      this.extra = extra;
   }

   @Override
   public final void run() {
      // Nothing checks the kind, so any value outside 0 to 3 reaches default and is handled as the
      // stream watchdog.
      switch (this.kind) {
         case 0: {
            ShortcutHost host = (ShortcutHost)this.subject;
            ArrayList items = (ArrayList)this.argument;
            ResultCallback callback = (ResultCallback)this.extra;
            // Throws NullPointerException on a null host before any shortcut work starts.
            host.getClass();

            try {
               // Any exception becomes a failure Result carrying a ShortcutError with a fixed
               // code, and the early return keeps the success result from also being delivered.
               ShortcutManagerHelper.setDynamicShortcuts((Context)host.context, items);
            } catch (Exception e) {
               callback.onResult(ResultKt.createFailure(new ShortcutError("quick_action_setshortcutitems_failure", "Exception thrown when setting dynamic shortcuts", null)));
               return;
            }

            callback.onResult(Unit.INSTANCE);
            break;
         }
         case 1: {
            ShareCaptureActivity activity = (ShareCaptureActivity)this.subject;
            ArrayList completed = (ArrayList)this.argument;
            List requested = (List)this.extra;
            // The finished flag stops updates to a capture that has already ended; closeWhenDone
            // lets this final update also close it.
            if (!activity.finished.get()) {
               // Progress is counted as completed items over requested items, for example 3 of 5.
               activity.updateProgress(completed.size(), requested.size(), true);
               if (activity.closeWhenDone) {
                  activity.closeCapture();
               }
            }
            break;
         }
         case 2: {
            IxraNoService service = (IxraNoService)this.subject;
            Context context = (Context)this.argument;
            SyncRequest channel = (SyncRequest)this.extra;
            Object serviceCompanion = IxraNoService.Companion;
            NullChecks.checkNotNull(context);
            ChannelClock channelClock = ChannelClock.INSTANCE;
            ShortcutHost registryHost = ChannelRegistry.DEFAULT;
            ChannelConfig channelConfig = ChannelConfig.INSTANCE;
            // A fresh channel client is created for each receive and is closed in the finally
            // block whatever the outcome.
            AudioChannelClient client = new AudioChannelClient(context, registryHost, channelConfig, channelClock);
            Object companionRef = IxraNoService.Companion;
            File filesDir = context.getFilesDir();
            File watchDir = new File(filesDir, "watch_incoming");
            watchDir.mkdirs();
            // Millisecond time plus a random UUID keeps concurrent receives from sharing a temp
            // file; the .tmp suffix marks audio that has not yet been checked.
            String tmpName = "recv_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".wav.tmp";
            File tmpFile = new File(watchDir, tmpName);
            // Declared outside the try so the error log can report the sync id and how much
            // envelope arrived.
            String envelope = null;
            String syncUuid = null;

            try {
               ChannelCallbacks callbacks = client.callbacks;
               ChannelListener listener = new ChannelListener(channel, callbacks, 1);
               callbacks.execute(listener);
               // The listener opens the channel's input stream through the client's callbacks and
               // is adapted into a future.
               ChannelFuture streamFuture = FutureAdapter.toFuture(listener, new ChannelTimeoutFactory(12));
               TimeUnit unit = TimeUnit.SECONDS;
               // Waits up to 60 seconds for the stream to open; a timeout or failure goes to the
               // outer catch, which deletes the temp file.
               InputStream stream = (InputStream)AudioMonitor.await(streamFuture, 60L);
               // Force-closes the stream if reading is still running after 60 seconds.
               Future timeout = IxraNoService.scheduler.schedule(new IxraNoTask(service, stream, client, channel, 4), 60L, unit);

               String receivedEnvelope;
               String actualSha;
               long actualSize;
               try {
                  try {
                     FileOutputStream out = new FileOutputStream(tmpFile);
                     FramedAudioReadResult readResult;
                     try {
                        NullChecks.checkNotNull(stream);
                        // Writes the audio into the temp file and returns the hash, byte count and
                        // envelope read from the same stream, so the checks below compare against
                        // what was actually written.
                        readResult = NoteHelper.copyAndHash(stream, out);
                     } catch (Throwable copyError) {
                        // Closes the output with the copy error kept as the primary one, then
                        // rethrows it.
                        CloseUtil.closeFinally(out, copyError);
                        throw copyError;
                     }

                     actualSha = readResult.audioSha256Hex;
                     receivedEnvelope = readResult.envelopeJson;
                     actualSize = readResult.audioSizeBytes;
                     out.close();
                  } catch (Throwable writeError) {
                     // Closes the stream on any write failure before rethrowing, so the outer
                     // catch never sees an open stream.
                     CloseUtil.closeFinally(stream, writeError);
                     throw writeError;
                  }

                  stream.close();
               } catch (Throwable readError) {
                  // The watchdog is cancelled on failure as well as success, so it cannot close
                  // anything after this receive has finished.
                  timeout.cancel(false);
                  throw readError;
               }

               timeout.cancel(false);
               envelope = receivedEnvelope;
               // An envelope that is not valid JSON throws to the outer catch, which deletes the
               // temp file.
               JSONObject envelopeObject = new JSONObject(envelope);
               String rawSyncUuid = envelopeObject.optString("syncUuid", "");
               NullChecks.checkNotNullValue(rawSyncUuid, "optString(...)");
               String trimmedSyncUuid = StringUtil.normalize(rawSyncUuid).toString();
               // The trimmed id goes into logs and metadata; only the sanitized form is used in
               // file names.
               String safeUuid = NoteHelper.normalizeSyncUuid(trimmedSyncUuid);
               syncUuid = trimmedSyncUuid;
               String expectedSha = envelopeObject.optString("audioSha256", "");
               long expectedSize = envelopeObject.optLong("audioSizeBytes", 0L);
               NullChecks.checkNotNull(expectedSha);
               boolean intact = false;
               // The audio must be larger than the 44-byte WAV header.
               if (actualSize > 44L && (expectedSize <= 0L || actualSize == expectedSize)) {
                  // A missing or non-positive expected size skips the size check and a blank
                  // expected hash skips the hash check, which ignores case; for example 32044
                  // bytes with expected size 0 pass on size alone.
                  String trimmedSha = StringUtil.normalize(expectedSha).toString();
                  intact = trimmedSha.length() <= 0 || actualSha.equalsIgnoreCase(trimmedSha);
               }

               if (!intact) {
                  Log.w("IxraNoService", "Watch audio integrity mismatch syncUuid=" + syncUuid + " expectedSha=" + expectedSha + " actualSha=" + actualSha + " expectedSize=" + expectedSize + " actualSize=" + actualSize);
                  // Rejected audio is deleted and the method returns; the finally block still
                  // closes the channel.
                  tmpFile.delete();
                  return;
               }

               File audioFile = new File(watchDir, safeUuid.concat(".wav"));
               // An earlier file for the same id is replaced, so a resend overwrites the staged
               // audio.
               if (audioFile.exists()) {
                  audioFile.delete();
               }

               // renameTo can return false, for example across file systems; the fallback copies
               // the file and then removes the temp.
               if (!tmpFile.renameTo(audioFile)) {
                  FileIo.copy(tmpFile, audioFile);
                  tmpFile.delete();
               }

               long receivedAt = System.currentTimeMillis();
               JSONObject metadata = new JSONObject();
               metadata.put("syncUuid", syncUuid);
               metadata.put("safeUuid", safeUuid);
               // A missing creation time falls back to the receive time, and negative durations
               // are clamped to 0 below.
               metadata.put("createdAtMs", envelopeObject.optLong("createdAtMs", receivedAt));
               int durationSec = envelopeObject.optInt("durationSec", 0);
               metadata.put("durationSec", durationSec < 0 ? 0 : durationSec);
               metadata.put("category", envelopeObject.optString("category", "memo"));
               metadata.put("categoryManual", envelopeObject.optInt("categoryManual", 1));
               metadata.put("audioCodec", envelopeObject.optString("audioCodec", "wav_pcm16_16k_mono"));
               // Hash and size come from the bytes received, not from the envelope.
               metadata.put("audioSha256", actualSha);
               metadata.put("audioSizeBytes", actualSize);
               metadata.put("sourceDevice", envelopeObject.optString("sourceDevice", "galaxy_watch_wearos"));
               metadata.put("origin", envelopeObject.optString("origin", "watch_app"));
               metadata.put("audioPath", audioFile.getAbsolutePath());
               metadata.put("receivedAtMs", receivedAt);
               metadata.put("envelopeJson", envelope);
               File metadataFile = new File(watchDir, safeUuid.concat(".json"));
               String metadataText = metadata.toString();
               NullChecks.checkNotNullValue(metadataText, "toString(...)");
               // The metadata file is written only after the audio file is in place under its
               // final name.
               IxraNoHelper.writeTextAtomically(metadataFile, metadataText);
               Object logLock = DebugLog.lock;
               long loggedAt = System.currentTimeMillis();
               int loggedDuration = envelopeObject.optInt("durationSec", 0);
               DebugLog.log(loggedAt + " event=watch_audio_staged uuid=" + syncUuid + " bytes=" + actualSize + " dur=" + loggedDuration);
               Log.i("IxraNoService", "Staged watch audio syncUuid=" + syncUuid + " bytes=" + actualSize + " path=" + audioFile.getAbsolutePath());
               Map stagedMap = IxraNoHelper.toActionFields(metadata);
               // Hands the metadata to the main thread as a TaskRunnable of kind 23, keyed by the
               // unsanitized sync id.
               IxraNoService.mainHandler.post(new TaskRunnable(stagedMap, 23, syncUuid));
            } catch (Throwable e) {
               // Any failure in receiving, parsing or staging ends here; deleting the temp file is
               // attempted and its own failure is ignored.
               Log.e("IxraNoService", "Failed receiving watch audio channel uuid=" + syncUuid + " envLen=" + (envelope != null ? envelope.length() : 0), e);
               Object deleteResult;
               try {
                  deleteResult = tmpFile.delete();
               } catch (Throwable deleteError) {
                  deleteResult = ResultKt.createFailure(deleteError);
               }

            } finally {
               try {
                  // Closing the channel is always attempted, waiting at most 5 seconds, and any
                  // close error is ignored.
                  ChannelFuture closeFuture = client.close(channel);
                  TimeUnit unit = TimeUnit.SECONDS;
                  AudioMonitor.await(closeFuture, 5L);
               } catch (Throwable closeError) {
               }
            }
            break;
         }
         case 3: {
            Context context = (Context)this.subject;
            WatchDataEvent dataEvent = (WatchDataEvent)this.argument;
            String sourceNodeId = (String)this.extra;
            Object serviceCompanion = IxraNoService.Companion;
            NullChecks.checkNotNull(context);
            byte[] data = dataEvent.data;
            NullChecks.checkNotNullValue(data, "getData(...)");
            Object companionRef = IxraNoService.Companion;

            try {
               Charset charset = Charsets.DEFAULT;
               // The whole payload is decoded as one JSON object using the charset from
               // Charsets.DEFAULT.
               JSONObject message = new JSONObject(new String(data, charset));
               String uuidRaw = message.optString("syncUuid", "");
               NullChecks.checkNotNullValue(uuidRaw, "optString(...)");
               String uuidTrimmed = StringUtil.normalize(uuidRaw).toString();
               String actionRaw = message.optString("action", "");
               NullChecks.checkNotNullValue(actionRaw, "optString(...)");
               String actionTrimmed = StringUtil.normalize(actionRaw).toString();
               long actedAt;
               // A present, non-null actionTimestampMs wins over actedAtMs; a result of zero or
               // below is replaced by the current time, so a message with neither field is stamped
               // with now.
               if (message.has("actionTimestampMs") && !message.isNull("actionTimestampMs")) {
                  actedAt = message.optLong("actionTimestampMs", message.optLong("actedAtMs", 0L));
               } else {
                  actedAt = message.optLong("actedAtMs", 0L);
               }

               if (actedAt <= 0L) {
                  actedAt = System.currentTimeMillis();
               }

               Long targetEpoch;
               // Stays null unless a positive targetEpochMs is present, so 0 or a negative value
               // means no target.
               if (message.has("targetEpochMs") && !message.isNull("targetEpochMs")) {
                  long targetValue = message.optLong("targetEpochMs", 0L);
                  targetEpoch = targetValue;
                  if (targetValue <= 0L) {
                     targetEpoch = null;
                  }
               } else {
                  targetEpoch = null;
               }

               String actionIdRaw = message.optString("actionId", "");
               NullChecks.checkNotNullValue(actionIdRaw, "optString(...)");
               String actionId = StringUtil.normalize(actionIdRaw).toString();
               // Both the sync id and the action must be non-empty after normalizing; otherwise
               // the message is logged and dropped without an ack.
               if (uuidTrimmed.length() != 0 && actionTrimmed.length() != 0) {
                  Object logLock = DebugLog.lock;
                  DebugLog.log(System.currentTimeMillis() + " event=watch_reminder_action uuid=" + uuidTrimmed + " action=" + actionTrimmed + " actionId=" + actionId);
                  // open_phone is handled at once and is never checked for duplicates or stored;
                  // it is acknowledged only when the watch sent an actionId.
                  if (actionTrimmed.equals("open_phone")) {
                     IxraNoService.openOnPhone(context, uuidTrimmed);
                     if (actionId.length() > 0) {
                        IxraNoHelper.sendReminderActionAck(context, actionId, uuidTrimmed, sourceNodeId);
                     }
                  } else {
                     String safeUuid = NoteHelper.normalizeSyncUuid(uuidTrimmed);
                     if (actionId.length() <= 0) {
                        // Build a local action id when the watch did not send one.
                        String randomId = UUID.randomUUID().toString();
                        NullChecks.checkNotNullValue(randomId, "toString(...)");
                        int length = randomId.length();
                        // Keeps at most 8 characters of a random UUID; for example actedAt 12345
                        // and safe id abc give 12345_abc_ followed by those characters.
                        String shortId = randomId.substring(0, 8 <= length ? 8 : length);
                        NullChecks.checkNotNullValue(shortId, "substring(...)");
                        actionId = actedAt + "_" + safeUuid + "_" + shortId;
                     }

                     String safeActionId = NoteHelper.normalizeSyncUuid(actionId);
                     // An already processed action is not stored again but is acknowledged again,
                     // so the watch still gets an ack for it.
                     if (IxraNoHelper.isActionProcessed(context, actionId)) {
                        Log.i("IxraNoService", "Duplicate watch reminder action ignored actionId=" + actionId + "; re-sending ACK");
                        IxraNoHelper.sendReminderActionAck(context, actionId, uuidTrimmed, sourceNodeId);
                     } else {
                        File filesDir = context.getFilesDir();
                        File pendingDir = new File(filesDir, "watch_pending_actions");
                        pendingDir.mkdirs();
                        String pendingName = safeActionId.concat(".json");
                        File pendingFile = new File(pendingDir, pendingName);
                        // An existing pending file keeps its first contents and blocks a second
                        // event, but the ack below is still sent.
                        boolean alreadyPending = pendingFile.isFile();
                        if (!alreadyPending) {
                           JSONObject pending = new JSONObject();
                           pending.put("actionId", actionId);
                           pending.put("syncUuid", uuidTrimmed);
                           pending.put("action", actionTrimmed);
                           pending.put("actedAtMs", actedAt);
                           pending.put("actionTimestampMs", actedAt);
                           if (targetEpoch != null) {
                              pending.put("targetEpochMs", targetEpoch.longValue());
                           }

                           if (sourceNodeId != null && !StringUtil.isBlank(sourceNodeId)) {
                              pending.put("sourceNodeId", sourceNodeId);
                           }

                           String pendingText = pending.toString();
                           NullChecks.checkNotNullValue(pendingText, "toString(...)");
                           IxraNoHelper.writeTextAtomically(pendingFile, pendingText);
                        }

                        // Sent only after any pending file write has returned, since a write
                        // failure throws past this line to the catch.
                        IxraNoHelper.sendReminderActionAck(context, actionId, uuidTrimmed, sourceNodeId);
                        // Only a newly stored action is forwarded to the main thread, as an
                        // OverlayTaskRunnable of kind 15.
                        if (!alreadyPending) {
                           JsonObjectBuilder eventMap = new JsonObjectBuilder(8);
                           eventMap.put("actionId", actionId);
                           eventMap.put("syncUuid", uuidTrimmed);
                           eventMap.put("action", actionTrimmed);
                           eventMap.put("actedAtMs", actedAt);
                           eventMap.put("actionTimestampMs", actedAt);
                           if (targetEpoch != null) {
                              eventMap.put("targetEpochMs", targetEpoch);
                           }

                           JsonObjectBuilder builtMap = MapUtils.toMap(eventMap);
                           IxraNoService.mainHandler.post(new OverlayTaskRunnable(15, builtMap));
                        }
                     }
                  }
               } else {
                  Log.w("IxraNoService", "Ignoring malformed watch reminder action: missing syncUuid/action");
               }
            } catch (Throwable e) {
               Log.e("IxraNoService", "Failed parsing watch reminder action", e);
            }
            break;
         }
         default: {
            // Closes the stream so a copy still reading from it can end, then closes the channel;
            // each close sits in its own try so one failure does not skip the other.
            InputStream in = (InputStream)this.subject;
            AudioChannelClient trackedClient = (AudioChannelClient)this.argument;
            SyncRequest channel = (SyncRequest)this.extra;
            Object serviceCompanion = IxraNoService.Companion;
            Log.w("IxraNoService", "Watch audio channel read timed out after 60s; force-closing stream");

            try {
               in.close();
            } catch (Throwable closeError) {
            }

            try {
               trackedClient.close(channel);
            } catch (Throwable channelError) {
            }
         }
      }
   }

   /**
    * Constructor used for every kind; nothing is checked here, so wrong slot types only show up
    * when run() casts them.
    */
   public IxraNoTask(Object subject, Object argument, Object extra, int kind) {
      this.kind = kind;
      this.subject = subject;
      this.argument = argument;
      this.extra = extra;
   }
}
