/*
 * Runs one of many small jobs chosen by an integer case id, with the receiver and value objects
 * cast to whatever types that case needs, so that one Runnable class can be posted to handlers,
 * threads or executors for unrelated work. Most cases hand a value or error to a plugin or channel
 * result, forward an intent or text to the main activity, or log view sizes. A few do real work:
 * trimming a recent-entries file, cleaning up prebuffered audio, transcoding shared images into an
 * inbox with thumbnails, starting the voice-provider engine, and running the recording loop. No
 * state is shared between instances; each run touches only the two objects it was built with and
 * the static or global stores named in its branch.
 */
package app.tasks;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.IInterface;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qualelin.shannian.HotPatchRestartActivity;
import com.qualelin.shannian.MainActivity;
import com.qualelin.shannian.NoteUnlockActivity;
import com.qualelin.shannian.ShareCaptureActivity;
import com.qualelin.shannian.VoiceInputProviderService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.regex.Pattern;

import app.assist3.AssistController;
import app.assist3.AtomicTextFile;
import app.assist3.AudioFileStore;
import app.assist3.CaptureOutcome;
import app.assist3.NoteHelper;
import app.assist3.PrebufferSession;
import app.assist3.RestartRunnable;
import app.audio.AudioReader;
import app.audio.RecordState;
import app.audiostream.AudioStreamPlugin;
import app.callback.ResultCallback;
import app.capture.AudioCapture;
import app.channel.ChannelHandler;
import collections.ByteStrings;
import pairs.KeyValue;
import app.dart.EntrypointSpec;
import app.embedding.AssistFlutterView;
import app.engine.EngineInstance;
import app.font.FontCallback;
import app.injector.EngineRegistry;
import app.loader.EngineLoader;
import app.messaging.Messenger;
import app.muxer.AudioEncoder;
import app.muxer.MuxerSample;
import app.muxer.MuxerWriter;
import app.platform.PlatformChannel;
import app.recorder.AudioRecorderPlugin;
import app.recorder.EventSink;
import app.recorder.UiTask;
import io.flutter.plugin.common.MethodChannel;
import app.sequence.SequenceRunner;
import app.sequence.SequenceStep;
import app.support.SupportUtils;
import text.StringUtil;
import app.unlock.UnlockRequest;
import app.unlock.UnlockTask;
import kotlin.jvm.internal.Ref;
import app.voice.VoiceInputCallbackProxy;
import app.wear.bridge.IxraNoTask;

/**
 * Runnable that performs one of several small tasks, selected by {@link #caseId}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); values with no explicit case fall to the default sequence-step
     * branch, so an unexpected id is treated as a step advance.
     */
    public final int caseId;
    /**
     * The object acted on; its runtime type is fixed by caseId and a mismatch fails with
     * ClassCastException only when run() executes, not at construction.
     */
    public final Object receiver;
    /**
     * The argument for the chosen case: a payload, error, latch, intent, list and so on, cast in
     * run() alongside the receiver.
     */
    public final Object value;

    /**
     * Only stores the three values; no type checking happens here, so the pairing of caseId with
     * receiver and value types is the caller's responsibility.
     */
    public TaskRunnable(Object receiver, int caseId, Object value) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.value = value;
    }

    /**
     * Sends the plugin's current record state through its pending result callback; when no
     * callback is registered the state is silently dropped.
     */
    private void deliverState() {
        AudioRecorderPlugin plugin = (AudioRecorderPlugin)this.receiver;
        RecordState state = (RecordState)this.value;
        // The callback is read from the plugin at run time rather than at construction, so a
        // callback set or cleared between posting and running is honoured.
        ResultCallback callback = (ResultCallback)plugin.resultCallback;
        if (callback != null) {
            callback.success(state.value);
        }
    }

    /**
     * Reports a recording failure to the plugin's callback with error code "-1", the exception
     * message and the exception itself as details; nothing happens if no callback is set.
     */
    private void deliverError() {
        AudioRecorderPlugin plugin = (AudioRecorderPlugin)this.receiver;
        Throwable error = (Exception)this.value;
        ResultCallback callback = (ResultCallback)plugin.resultCallback;
        if (callback != null) {
            callback.error("-1", error.getMessage(), error);
        }
    }

    /**
     * Hands the loaded typeface to the font callback on whatever thread runs this task.
     */
    private void deliverTypeface() {
        ((FontCallback)this.receiver).onFontLoaded((Typeface)this.value);
    }

    @Override
    public final void run() {
        MainActivity mainActivity;
        switch (this.caseId) {
            case 0:
                ViewGroup viewGroup = (ViewGroup)this.receiver;
                viewGroup.endViewTransition(null);
                return;
            case 1:
                NoteUnlockActivity noteUnlockActivity = (NoteUnlockActivity)this.receiver;
                UnlockRequest unlockRequest = (UnlockRequest)this.value;
                // The unlock request is wrapped with the activity so the queued task can call back
                // into it; ordering relative to other unlocks is decided by unlockQueue.
                noteUnlockActivity.unlockQueue.enqueue(new UnlockTask(unlockRequest, noteUnlockActivity));
                return;
            case 2:
                EventSink eventSink = (EventSink)this.receiver;
                Object obj = this.value;
                // Forwards the value unchanged to the wrapped sink, so delivery happens on the
                // thread that runs this task.
                eventSink.delegate.success(obj);
                return;
            case 3: {
                MuxerWriter muxerWriter = (MuxerWriter)this.receiver;
                MuxerSample sample = (MuxerSample)this.value;
                // Samples arriving after the writer is released are discarded; otherwise each
                // sample is queued first and flushed only once a track index exists, so samples
                // produced before the track is added are kept in order rather than lost.
                if (!muxerWriter.released) {
                    muxerWriter.pendingSamples.add(sample);
                    if (muxerWriter.trackIndex >= 0) {
                        muxerWriter.flushPending();
                    }
                }
                return;
            }
            case 4: {
                MuxerWriter muxerWriter = (MuxerWriter)this.receiver;
                // Stores the finish semaphore before any flush so flushPending can see it; if the
                // track is not yet added the queued samples stay pending until a later flush.
                muxerWriter.finishSignal = (Semaphore)this.value;
                if (muxerWriter.trackIndex >= 0) {
                    muxerWriter.flushPending();
                }
                return;
            }
            case 5:
                // The root view comes from the holder's value and is cast to FrameLayout at log
                // time, so the log reflects sizes after layout rather than when the task was
                // created.
                Ref.ObjectRef holder = (Ref.ObjectRef)this.receiver;
                AssistFlutterView flutterView = (AssistFlutterView)this.value;
                StringBuilder sb = new StringBuilder();
                sb.append("root=");
                sb.append(((FrameLayout)holder.element).getWidth());
                sb.append("x");
                sb.append(((FrameLayout)holder.element).getHeight());
                sb.append(" flutter=");
                sb.append(flutterView.getWidth());
                sb.append("x");
                sb.append(flutterView.getHeight());
                sb.append(" attached=");
                sb.append(flutterView.isAttachedToWindow());
                sb.append(" vis=");
                sb.append(flutterView.getVisibility());
                sb.append(" alpha=");
                sb.append(flutterView.getAlpha());
                sb.append(" firstFrame=");
                sb.append(flutterView.firstFrameRendered);
                // One log line in the form "root=WxH flutter=WxH attached=... vis=... alpha=...
                // firstFrame=..." lets a blank assist screen be told apart from a zero-sized or
                // detached view.
                AssistController.logEvent("assist_view_layout", sb.toString());
                return;
            case 6:
                ((MethodChannel.Result)this.receiver).success((Map)this.value);
                return;
            case 7:
                // Same layout log as the holder-based case above, but with the root FrameLayout
                // passed directly.
                FrameLayout frameLayout = (FrameLayout)this.receiver;
                AssistFlutterView layoutFlutterView = (AssistFlutterView)this.value;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("root=");
                sb2.append(frameLayout.getWidth());
                sb2.append("x");
                sb2.append(frameLayout.getHeight());
                sb2.append(" flutter=");
                sb2.append(layoutFlutterView.getWidth());
                sb2.append("x");
                sb2.append(layoutFlutterView.getHeight());
                sb2.append(" attached=");
                sb2.append(layoutFlutterView.isAttachedToWindow());
                sb2.append(" vis=");
                sb2.append(layoutFlutterView.getVisibility());
                sb2.append(" alpha=");
                sb2.append(layoutFlutterView.getAlpha());
                sb2.append(" firstFrame=");
                sb2.append(layoutFlutterView.firstFrameRendered);
                AssistController.logEvent("assist_view_layout", sb2.toString());
                return;
            case 8:
                HotPatchRestartActivity hotPatchRestartActivity = (HotPatchRestartActivity)this.receiver;
                Handler handler = (Handler)this.value;
                try {
                    // Prefers the package's launcher intent and falls back to an explicit
                    // MainActivity intent when the package manager returns none.
                    Intent launchIntent = hotPatchRestartActivity.getPackageManager().getLaunchIntentForPackage(hotPatchRestartActivity.getPackageName());
                    if (launchIntent == null) {
                        launchIntent = new Intent(hotPatchRestartActivity, MainActivity.class);
                    }
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    hotPatchRestartActivity.startActivity(launchIntent);
                } catch (Throwable t) {
                    String msg = t.getMessage();
                    Log.w("ShannianProbe", "hot_patch_trampoline_launch_failed: " + msg);
                }
                // Finishing with a zero transition hides the trampoline without animation; the
                // restart runnable runs 250 ms later on the given handler, after finish has been
                // requested.
                hotPatchRestartActivity.finish();
                hotPatchRestartActivity.overridePendingTransition(0, 0);
                handler.postDelayed((Runnable)new RestartRunnable(1), 250L);
                return;
            case 9:
                File file = (File)this.receiver;
                String string = (String)this.value;
                // Keeps only the text before the first newline and then before the first carriage
                // return, and trims it; for example "abc \r\nxyz" becomes "abc", and a value that
                // trims to empty is not recorded.
                String trim = StringUtil.trim(StringUtil.truncateAt(StringUtil.truncateAt(string, '\n'), '\r')).toString();
                if (trim.length() == 0) {
                    return;
                }
                // Locking on the store singleton serialises the read-modify-write of the file
                // across threads using the same lock, so two concurrent appends cannot overwrite
                // each other's entry.
                synchronized (AudioFileStore.INSTANCE) {
                    ArrayList<String> list = ByteStrings.toArrayList(AudioFileStore.readLines(file));
                    list.add(trim);
                    // keep only the 10 most recent entries
                    while (list.size() > 10) {
                        list.remove(0);
                    }
                    AudioFileStore.writeLines(file, list);
                }
                return;
            case 10:
                MethodChannel.Result itemsResult = (MethodChannel.Result)this.receiver;
                ArrayList items = (ArrayList)this.value;
                try {
                    // Only the first 16 items are sent; any exception from building or delivering
                    // the reply is swallowed, so the caller gets no reply at all in that case.
                    itemsResult.success(ByteStrings.take(items, 16));
                    return;
                } catch (Exception e) {
                    return;
                }
            case 11:
                MethodChannel.Result holderResult = (MethodChannel.Result)this.receiver;
                Ref.ObjectRef resultHolder = (Ref.ObjectRef)this.value;
                try {
                    // Delivers whatever the holder contains when this runs, which may have been
                    // filled in after the task was created; delivery failures are ignored.
                    holderResult.success(resultHolder.element);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 12:
                mainActivity = (MainActivity)this.receiver;
                Intent intent = (Intent)this.value;
                // Passes the intent to the activity's intent handling on this task's thread.
                mainActivity.handleIntent(intent);
                return;
            case 13:
                mainActivity = (MainActivity)this.receiver;
                String text = (String)this.value;
                // Passes shared or dictated text to the activity's text handling.
                mainActivity.handleText(text);
                return;
            case 14:
                MethodChannel.Result payloadResult = (MethodChannel.Result)this.receiver;
                Object payload = this.value;
                payloadResult.success(payload);
                return;
            case 15:
                MethodChannel.Result stringResult = (MethodChannel.Result)this.receiver;
                String stringValue = (String)this.value;
                stringResult.success(stringValue);
                return;
            case 16:
                MethodChannel.Result deniedResult = (MethodChannel.Result)this.receiver;
                Throwable securityException = (SecurityException)this.value;
                // Reports a SecurityException under the fixed code "permission_denied" with its
                // message and no details object.
                deniedResult.error("permission_denied", securityException.getMessage(), null);
                return;
            case 17:
                MethodChannel.Result saveResult = (MethodChannel.Result)this.receiver;
                Throwable saveException = (Exception)this.value;
                // Reports any save exception under "save_failed"; the exception object itself is
                // not passed on, only its message.
                saveResult.error("save_failed", saveException.getMessage(), null);
                return;
            case 18:
                mainActivity = (MainActivity)this.receiver;
                MethodChannel.Result result = (MethodChannel.Result)this.value;
                // Answers false only if this result is still the activity's pending one; clearing
                // the field first stops another path from replying to the same result twice, and a
                // result already answered elsewhere is left alone.
                if (mainActivity.pendingResult == result) {
                    mainActivity.pendingResult = null;
                    result.success(Boolean.FALSE);
                    return;
                }
                return;
            case 19: {
                Thread thread = (Thread)this.receiver;
                PrebufferSession prebufferSession = (PrebufferSession)this.value;
                // Waits at most 600 ms for the capture thread; an interrupt just ends the wait
                // early and the alive check below still decides.
                if (thread != null) {
                    try {
                        thread.join(600L);
                    }
                    catch (InterruptedException ex) {}
                }
                // While capture may still be writing, the files are left untouched and only a log
                // line records why.
                if (thread != null && thread.isAlive()) {
                    AssistController.logEvent("assist_prebuffer_empty_kept", "reason=capture_thread_alive");
                    return;
                }
                int size;
                boolean taken;
                int spilledBytes;
                String metaJson;
                // The session is persisted, its spill closed and its fields read in one critical
                // section so size, taken, spilled byte count and metadata form one consistent
                // snapshot.
                synchronized (prebufferSession.lock) {
                    prebufferSession.persistJson();
                    prebufferSession.closeSpill();
                    size = prebufferSession.buffer.size();
                    taken = prebufferSession.taken;
                    spilledBytes = prebufferSession.bytesWritten;
                    metaJson = prebufferSession.toJson();
                }
                File pcmFile = prebufferSession.pcmFile;
                File metaFile = prebufferSession.jsonFile;
                AtomicTextFile metaWriter = new AtomicTextFile();
                metaWriter.file = metaFile;
                CaptureOutcome outcome;
                // Three outcomes: metadata is written when the buffer was never taken; both files
                // and a leftover ".tmp" metadata file are deleted when it was taken but holds no
                // bytes in memory or spilled; otherwise metadata is written and the PCM kept.
                if (!taken) {
                    metaWriter.write(metaJson);
                    outcome = CaptureOutcome.KEPT_NOT_TAKEN;
                }
                else if (size <= 0 && spilledBytes <= 0) {
                    // Each delete is guarded separately so a failure on one file does not stop
                    // deletion of the others.
                    try {
                        pcmFile.delete();
                    }
                    catch (Throwable t2) {}
                    try {
                        metaFile.delete();
                    }
                    catch (Throwable t3) {}
                    try {
                        new File(metaFile.getPath() + ".tmp").delete();
                    }
                    catch (Throwable t4) {}
                    outcome = CaptureOutcome.DELETED_EMPTY;
                }
                else {
                    metaWriter.write(metaJson);
                    outcome = CaptureOutcome.KEPT_WITH_PCM;
                }
                // The logged byte count is the in-memory buffer size only; spilled bytes are not
                // included.
                AssistController.logEvent("assist_prebuffer_empty_cleanup", "outcome=" + outcome + " bytes=" + size);
                return;
            }
            case 20: {
                // Transcode each shared image into the inbox as a JPEG and post a thumbnail for it.
                List<Uri> uris = (List<Uri>)this.receiver;
                ShareCaptureActivity shareCaptureActivity = (ShareCaptureActivity)this.value;
                // Sized to the number of shared URIs; holds only files that were fully written, in
                // input order.
                ArrayList<File> savedFiles = new ArrayList<>(uris.size());
                Iterator<Uri> iterator = uris.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    Uri uri = iterator.next();
                    // Cancellation is checked before each image, so an image already being
                    // transcoded finishes and is recorded, and later images are skipped.
                    if (shareCaptureActivity.cancelled.get()) {
                        break;
                    }
                    Context applicationContext = shareCaptureActivity.getApplicationContext();
                    String itemId = shareCaptureActivity.itemId;
                    ContentResolver contentResolver = applicationContext.getApplicationContext().getContentResolver();
                    // Every character outside letters, digits, underscore and hyphen becomes an
                    // underscore, so for example "a/b c" yields "a_b_c" and the id cannot
                    // introduce path separators into the file name.
                    Pattern pattern = Pattern.compile("[^A-Za-z0-9_-]");
                    String safeId = pattern.matcher(itemId).replaceAll("_");
                    File inboxDir = new File(applicationContext.getApplicationContext().getFilesDir(), "shared_inbox");
                    if (!inboxDir.exists()) {
                        inboxDir.mkdirs();
                    }
                    File mediaDir = new File(inboxDir, "media");
                    if (!mediaDir.exists()) {
                        mediaDir.mkdirs();
                    }
                    // The file name pairs the sanitised id with the image's position in the input
                    // list, so files from one share sort and match their URIs by index.
                    File destFile = new File(mediaDir, safeId + "_" + index + ".jpg");
                    File tmpInboxDir = new File(applicationContext.getApplicationContext().getFilesDir(), "shared_inbox");
                    if (!tmpInboxDir.exists()) {
                        tmpInboxDir.mkdirs();
                    }
                    File tmpMediaDir = new File(tmpInboxDir, "media");
                    if (!tmpMediaDir.exists()) {
                        tmpMediaDir.mkdirs();
                    }
                    // Writing goes to a ".tmp" sibling first so a partially written JPEG never
                    // appears under the final name.
                    File tmpFile = new File(tmpMediaDir, safeId + "_" + index + ".jpg.tmp");
                    File savedFile = null;
                    Bitmap decodeStream = null;
                    Bitmap bitmap = null;
                    boolean compressFailed = false;
                    // Breaking out of this labelled block skips to the cleanup below with
                    // savedFile still null, which is how unreadable or undecodable inputs are
                    // skipped without an error.
                    transcode:
                    try {
                        // EXIF orientation; any failure falls back to the default orientation
                        int orientation;
                        // A missing stream or unreadable EXIF leaves orientation 1, which maps to
                        // the identity matrix below.
                        try {
                            InputStream exifStream = contentResolver.openInputStream(uri);
                            if (exifStream == null) {
                                orientation = 1;
                            } else {
                                try {
                                    orientation = new ExifInterface(exifStream).getAttributeInt("Orientation", 1);
                                } catch (Throwable t) {
                                    SupportUtils.closeFinally(exifStream, t);
                                    throw t;
                                }
                                exifStream.close();
                            }
                        } catch (Throwable t) {
                            orientation = 1;
                        }
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first decode reads only the bounds, so the image size is known
                        // without allocating pixels.
                        options.inJustDecodeBounds = true;
                        final InputStream openInputStream2 = contentResolver.openInputStream(uri);
                        if (openInputStream2 == null) {
                            break transcode;
                        }
                        try {
                            BitmapFactory.decodeStream(openInputStream2, null, options);
                        } catch (Throwable t) {
                            SupportUtils.closeFinally(openInputStream2, t);
                            throw t;
                        }
                        openInputStream2.close();
                        int outWidth = options.outWidth;
                        int outHeight = options.outHeight;
                        // Non-positive bounds mean the data could not be parsed as an image, so
                        // this URI is skipped.
                        if (outWidth <= 0 || outHeight <= 0) {
                            break transcode;
                        }
                        int sampleSize;
                        // Doubles the sample size until the longer side fits 4096; for 9000x6000
                        // it tries 1 (9000), 2 (4500) and stops at 4 (2250), so decoding allocates
                        // about a sixteenth of the pixels.
                        for (sampleSize = 1; Math.max(outWidth / sampleSize, outHeight / sampleSize) > 4096; sampleSize *= 2) {}
                        final BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inSampleSize = sampleSize;
                        // ARGB_8888 is requested so the later JPEG encode starts from full-colour
                        // pixels.
                        options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        final InputStream openInputStream3 = contentResolver.openInputStream(uri);
                        if (openInputStream3 == null) {
                            break transcode;
                        }
                        Bitmap decoded;
                        try {
                            decoded = BitmapFactory.decodeStream(openInputStream3, null, options2);
                        } catch (Throwable t) {
                            SupportUtils.closeFinally(openInputStream3, t);
                            throw t;
                        }
                        openInputStream3.close();
                        decodeStream = decoded;
                        if (decodeStream == null) {
                            break transcode;
                        }
                        final Matrix matrix = new Matrix();
                        // Builds the transform for EXIF orientations 2 to 8, covering mirroring
                        // and 90 or 180 degree turns; unknown values leave the matrix as identity.
                        switch (orientation) {
                            case 2: {
                                matrix.setScale(-1.0f, 1.0f);
                                break;
                            }
                            case 3: {
                                matrix.setRotate(180.0f);
                                break;
                            }
                            case 4: {
                                matrix.setRotate(180.0f);
                                matrix.postScale(-1.0f, 1.0f);
                                break;
                            }
                            case 5: {
                                matrix.setRotate(90.0f);
                                matrix.postScale(-1.0f, 1.0f);
                                break;
                            }
                            case 6: {
                                matrix.setRotate(90.0f);
                                break;
                            }
                            case 7: {
                                matrix.setRotate(-90.0f);
                                matrix.postScale(-1.0f, 1.0f);
                                break;
                            }
                            case 8: {
                                matrix.setRotate(-90.0f);
                                break;
                            }
                        }
                        final int max3 = Math.max(decodeStream.getWidth(), decodeStream.getHeight());
                        // A 2250x1500 decode has longer side 2250, so the scale is 2048/2250,
                        // about 0.91, and the result is about 2048x1365; the scale is appended
                        // after any rotation.
                        if (max3 > 2048) {
                            final float n5 = 2048.0f / max3;
                            matrix.postScale(n5, n5);
                        }
                        // A new bitmap is made only when a transform is needed; otherwise the
                        // decoded bitmap is reused, which is why the cleanup code compares the two
                        // references before recycling.
                        if (!matrix.isIdentity()) {
                            bitmap = Bitmap.createBitmap(decodeStream, 0, 0, decodeStream.getWidth(), decodeStream.getHeight(), matrix, true);
                        }
                        else {
                            bitmap = decodeStream;
                        }
                        final FileOutputStream fileOutputStream = new FileOutputStream(tmpFile);
                        final boolean compress;
                        try {
                            // JPEG at quality 88; the flush and file-descriptor sync push the data
                            // to storage before the rename, and a sync failure is ignored.
                            compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 88, fileOutputStream);
                            fileOutputStream.flush();
                            try {
                                fileOutputStream.getFD().sync();
                            }
                            catch (Throwable t6) {}
                            // A failed compress leaves a partial temp file, which is deleted while
                            // the stream is still open.
                            if (!compress) {
                                tmpFile.delete();
                            }
                        } catch (Throwable t) {
                            SupportUtils.closeFinally(fileOutputStream, t);
                            throw t;
                        }
                        fileOutputStream.close();
                        if (!compress) {
                            compressFailed = true;
                            break transcode;
                        }
                        // The temp file becomes the final file only through atomicMove, and the
                        // result counts only if the destination then exists and is non-empty; a
                        // failed move removes the temp file.
                        if (NoteHelper.atomicMove(tmpFile, destFile)) {
                            if (destFile.exists() && destFile.length() > 0L) {
                                savedFile = destFile;
                            }
                        }
                        else {
                            tmpFile.delete();
                        }
                    } catch (Throwable t11) {
                        try {
                            Log.w("SharedInboxStore", "transcodeUriToSharedJpeg failed uri=" + uri + ": " + t11.getClass().getSimpleName());
                        } catch (Throwable logError) {
                            // If logging itself throws, the bitmaps are still recycled before the
                            // logging error is rethrown unchanged.
                            if (bitmap != null && bitmap != decodeStream) {
                                try {
                                    bitmap.recycle();
                                }
                                catch (Throwable t14) {}
                            }
                            if (decodeStream != null) {
                                try {
                                    decodeStream.recycle();
                                }
                                catch (Throwable t15) {}
                            }
                            throw sneakyThrow(logError);
                        }
                        try {
                            tmpFile.delete();
                        }
                        catch (Throwable t16) {}
                        if (bitmap != null && bitmap != decodeStream) {
                            try {
                                bitmap.recycle();
                            }
                            catch (Throwable t8) {}
                        }
                        if (decodeStream != null) {
                            try {
                                decodeStream.recycle();
                            }
                            catch (Throwable t7) {}
                        }
                        decodeStream = null;
                        bitmap = null;
                    }
                    // After a failed compress both bitmaps are non-null, since the flag is set
                    // only after a successful decode; the transformed copy is recycled only when
                    // it is distinct from the decoded bitmap.
                    if (compressFailed) {
                        if (bitmap != decodeStream) {
                            bitmap.recycle();
                        }
                        decodeStream.recycle();
                    }
                    else if (decodeStream != null) {
                        if (bitmap != decodeStream) {
                            try {
                                bitmap.recycle();
                            }
                            catch (Throwable t17) {}
                        }
                        try {
                            decodeStream.recycle();
                        }
                        catch (Throwable t18) {}
                    }
                    if (savedFile != null) {
                        savedFiles.add(savedFile);
                        // The activity's saved path list is also read elsewhere, so additions
                        // happen under its own lock.
                        synchronized (shareCaptureActivity.savedPaths) {
                            shareCaptureActivity.savedPaths.add(savedFile.getAbsolutePath());
                        }
                        Bitmap thumbBitmap;
                        try {
                            if (savedFile.exists()) {
                                final BitmapFactory.Options options3 = new BitmapFactory.Options();
                                options3.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(savedFile.getAbsolutePath(), options3);
                                final int thumbWidth = options3.outWidth;
                                final int thumbHeight = options3.outHeight;
                                if (thumbWidth <= 0 || thumbHeight <= 0) {
                                    thumbBitmap = null;
                                }
                                else {
                                    int l2;
                                    // Thumbnail decode samples until the longer side fits 440; a
                                    // 2048x1365 JPEG tries 1, 2 and 4, then settles on 8, giving
                                    // 256x170.
                                    for (l2 = 1; Math.max(thumbWidth / l2, thumbHeight / l2) > 440; l2 *= 2) {}
                                    final BitmapFactory.Options options4 = new BitmapFactory.Options();
                                    options4.inSampleSize = l2;
                                    final Bitmap decodeFile = BitmapFactory.decodeFile(savedFile.getAbsolutePath(), options4);
                                    if (decodeFile == null) {
                                        thumbBitmap = null;
                                    }
                                    else {
                                        final int max4 = Math.max(decodeFile.getWidth(), decodeFile.getHeight());
                                        if (max4 <= 220) {
                                            thumbBitmap = decodeFile;
                                        }
                                        else {
                                            // Scales so the longer side is 220: for 256x170 the
                                            // factor is 220/256, about 0.86, giving 220 by roughly
                                            // 146; each side is kept at least 1 pixel.
                                            final float n6 = 220 / (float)max4;
                                            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(decodeFile, Math.max(1, SupportUtils.roundToInt(decodeFile.getWidth() * n6)), Math.max(1, SupportUtils.roundToInt(decodeFile.getHeight() * n6)), true);
                                            // createScaledBitmap may return the same bitmap, so
                                            // the source is recycled only when a new one was made.
                                            if (scaledBitmap != decodeFile) {
                                                decodeFile.recycle();
                                            }
                                            thumbBitmap = scaledBitmap;
                                        }
                                    }
                                }
                            }
                            else {
                                thumbBitmap = null;
                            }
                        }
                        catch (Throwable t30) {
                            thumbBitmap = null;
                        }
                        // Posted per saved image, each task carrying the shared savedFiles list as
                        // it grows; images that failed post nothing.
                        shareCaptureActivity.handler.post((Runnable)new UiTask(shareCaptureActivity, thumbBitmap, savedFiles, uris, 2));
                    }
                    // The index advances even for failed images, so file names stay tied to input
                    // position.
                    index = nextIndex;
                }
                // Set after the loop, whether it ended normally or by cancellation, and before the
                // final UI task is posted.
                shareCaptureActivity.importFinished = true;
                shareCaptureActivity.handler.post((Runnable)new IxraNoTask(shareCaptureActivity, savedFiles, uris, 1));
                return;
            }
            case 21: {
                VoiceInputProviderService service = (VoiceInputProviderService)this.receiver;
                // Session flags are reset before the engine check so a new session starts active,
                // with earlier stop and cancel requests and the last session's start and end cleared.
                service.callback = (VoiceInputCallbackProxy)this.value;
                service.listening = true;
                service.stopRequested = false;
                service.cancelled = false;
                service.sessionStarted = false;
                service.sessionEnding = false;
                service.sessionCount++;
                System.out.println("\ud83c\udf99\ufe0f [ShengwujiVoiceProvider] startSession");
                // engineLock makes engine creation happen once even if sessions start
                // concurrently; an existing engine is reused.
                synchronized (service.engineLock) {
                    if (service.engine == null) {
                        EngineInstance engine = null;
                        try {
                            EngineLoader loader = (EngineLoader)EngineRegistry.get().loader;
                            // Loader initialisation must complete before the engine is built, and
                            // the channel handler is set before the entrypoint runs so calls from
                            // the started code find a handler.
                            loader.startInit(service.getApplicationContext());
                            loader.finishInit(service.getApplicationContext(), new String[0]);
                            engine = new EngineInstance(service.getApplicationContext());
                            PlatformChannel channel = new PlatformChannel((Messenger)engine.executor.messenger, "shengwuji/voice_provider");
                            channel.setHandler(new ChannelHandler(5, service));
                            service.channel = channel;
                            EntrypointSpec entrypoint = new EntrypointSpec((String)loader.initResult.bundlePath, "voiceProviderMain");
                            engine.executor.runEntrypoint(entrypoint, null);
                            service.engine = engine;
                            service.engineStarting = false;
                            System.out.println("\u2705 [ShengwujiVoiceProvider] provider engine started, entry=voiceProviderMain");
                        } catch (Throwable t) {
                            String message = "\u274c [ShengwujiVoiceProvider] provider engine \u542f\u52a8\u5931\u8d25: " + t.getMessage();
                            System.out.println(message);
                            if (engine != null) {
                                try {
                                    engine.destroy();
                                } catch (Throwable ignored) {}
                            }
                            service.engine = null;
                            service.channel = null;
                            service.engineStarting = false;
                            VoiceInputCallbackProxy callbackProxy = null;
                            IInterface callback = service.callback;
                            if (callback instanceof VoiceInputCallbackProxy) {
                                callbackProxy = (VoiceInputCallbackProxy)callback;
                            }
                            if (callbackProxy != null) {
                                try {
                                    callbackProxy.onError("provider engine failed: " + t.getMessage(), 0);
                                } catch (Throwable ignored) {}
                            }
                            service.finishSession(false);
                        }
                    }
                }
                // Runs after the engine block whether it succeeded or not, so work queued for the
                // session is handled either way.
                service.drainPending();
                return;
            }
            case 22: {
                VoiceInputProviderService service = (VoiceInputProviderService)this.receiver;
                byte[] chunk = (byte[])this.value;
                // Audio chunks are fed only while a session is active and a channel exists;
                // otherwise they are dropped without buffering.
                if (service.listening) {
                    PlatformChannel channel = service.channel;
                    if (channel != null) {
                        channel.invoke("feed", chunk, null);
                    }
                }
                return;
            }
            case 23: {
                Object audioPayload = this.receiver;
                String audioFileName = (String)this.value;
                // The watch channel is a static field, so it is null until the main activity has
                // set it; in that case only a log line is written.
                PlatformChannel watchChannel = MainActivity.watchChannel;
                if (watchChannel != null) {
                    try {
                        watchChannel.invoke("onWatchAudioReceived", audioPayload, null);
                    } catch (Throwable t) {
                        Log.w("IxraNoService", "invokeMethod(onWatchAudioReceived) failed (file safely staged): " + t.getMessage());
                    }
                } else {
                    Log.i("IxraNoService", "Flutter watch channel cold; audio " + audioFileName + " safely queued in watch_incoming/");
                }
                return;
            }
            case 24: {
                AudioCapture capture = (AudioCapture)this.receiver;
                CountDownLatch startedLatch = (CountDownLatch)this.value;
                AudioReader reader = null;
                AudioEncoder encoder = null;
                try {
                    // The factory returns the encoder and the media format together; the reader is
                    // built from the same format so the recorded data matches what the encoder
                    // expects.
                    KeyValue pair = capture.encoderFactory().create(capture.config, capture);
                    AudioEncoder createdEncoder = (AudioEncoder)pair.first;
                    MediaFormat format = (MediaFormat)pair.second;
                    reader = new AudioReader(capture.config, format);
                    reader.audioRecord.startRecording();
                    encoder = createdEncoder;
                    encoder.start();
                    // The active reader is published and onStarted called before the latch opens,
                    // so a waiting thread sees a started capture.
                    capture.activeReader = reader;
                    capture.onStarted();
                    startedLatch.countDown();
                    while (capture.isRunning()) {
                        // While paused, the paused state is pushed to the listener and the loop
                        // blocks on resumeSignal; after a release it re-checks isRunning and the
                        // pause flag before reading again.
                        if (capture.pauseState != null && capture.paused.get()) {
                            // block until resumed
                            capture.listener.stateSink.update(RecordState.PAUSE);
                            capture.resumeSignal.acquire();
                            continue;
                        }
                        byte[] bytes = reader.read();
                        // Empty reads are skipped rather than handed to the encoder.
                        if (bytes.length == 0) {
                            continue;
                        }
                        encoder.encode(bytes);
                    }
                } catch (Exception e) {
                    capture.listener.onError(e);
                } finally {
                    // Counting down again here releases a waiter even when setup failed; a second
                    // countDown on a latch already at zero has no effect.
                    startedLatch.countDown();
                    capture.activeReader = null;
                    // Release runs with whatever reader and encoder were created, so either may
                    // still be null if setup failed partway.
                    capture.release(reader, encoder);
                }
                return;
            }
            case 25:
                AudioStreamPlugin streamPlugin = (AudioStreamPlugin)this.receiver;
                byte[] streamBytes = (byte[])this.value;
                // Same null-tolerant delivery as the record-state case, here for a stream's raw
                // bytes.
                ResultCallback streamCallback = (ResultCallback)streamPlugin.resultCallback;
                if (streamCallback != null) {
                    streamCallback.success(streamBytes);
                }
                return;
            case 26:
                deliverState();
                return;
            case 27:
                deliverError();
                return;
            case 28:
                deliverTypeface();
                return;
            default:
                SequenceRunner sequenceRunner = (SequenceRunner)this.receiver;
                SequenceStep sequenceStep = (SequenceStep)this.value;
                // The step's action runs first; the runner records it as current only afterwards
                // and then calls onAdvance, so if the action throws the current step and onAdvance
                // are left unchanged.
                sequenceStep.action.run();
                sequenceRunner.current = sequenceStep;
                sequenceRunner.onAdvance.run();
                return;
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
