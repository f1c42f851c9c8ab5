/*
 * Drives the watch's Compose screen by content description on a 227 dp round watch with native
 * graphics. It checks recording, category and reminder behaviour against the app's shared
 * RecordingController, pending sync queue and reminder cache. launch() builds MainActivity from an
 * intent and keeps its ComposeView. node() and tap() recompose and find nodes by description, and
 * await() sleeps and idles between checks so other threads and the main looper can both advance.
 * setUp grants the microphone, and tearDown cancels any take, because the recorder belongs to the
 * application rather than the activity.
 */
package com.qualelin.shannian.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.ComposeView;

import app.recorder.RecordingController;
import app.recorder.RecordingUiState;
import app.recorder.SoundCue;
import app.recorder.SoundFeedback;
import app.recorder.WavFileUtil;
import app.reminder.PendingReminderAction;
import app.reminder.PendingSyncEntry;

import com.qualelin.shannian.wear.audio.WearRecordingForegroundService;
import com.qualelin.shannian.wear.model.FlashCategory;
import com.qualelin.shannian.wear.model.WatchReminderItem;
import com.qualelin.shannian.wear.model.WatchRemindersSnapshot;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;

/** The watch screen as the start launches it: FlashMemoWearApp, then MainActivity with a launch intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w227dp-h227dp-round-watch-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private FlashMemoWearApp app;
    private ActivityController<MainActivity> controller;
    private ComposeView view;

    @Before
    public void setUp() {
        app = (FlashMemoWearApp) RuntimeEnvironment.getApplication();
        // The recorder needs RECORD_AUDIO; the pre-grant test denies it again itself.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        // A take left running would carry into the next test, and the audio source that
        // RecordingTest.feedTone may have set is cleared with it.
        app.getAudioRecorder().cancelRecording();
        ShadowAudioRecord.clearSource();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void launch(Intent intent) {
        intent.setClass(app, MainActivity.class);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The content root's first child is the ComposeView that every lookup and touch in these
        // tests goes through.
        view = (ComposeView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        idle();
    }

    private void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of 20 ms, about six seconds, before failing with the given label.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private LayoutNode node(String description) {
        // Recomposing first makes the search see state changed since the last frame, such as a
        // category that just advanced.
        view.recomposeNow();
        LayoutNode node = view.findByContentDescription(description);
        assertNotNull(description, node);
        return node;
    }

    private void tap(String description) {
        // Bounds are left, top, right and bottom, so the tap lands at the node's centre.
        float[] b = node(description).boundsInOwner();
        float x = (b[0] + b[2]) / 2f;
        float y = (b[1] + b[3]) / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up are separate events 60 ms apart, with the looper idled after each, so each
        // is handled before the next.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private RecordingUiState ui() {
        // The recorder's current UI state, which carries the VU needle and the last saved message.
        return (RecordingUiState) app.getAudioRecorder().stateView.getValue();
    }

    @Test
    public void recorderPageRendersNonBlankScreen() {
        launch(new Intent(Intent.ACTION_MAIN));
        // NATIVE graphics makes draw produce real pixels. At xhdpi the 227 dp screen is about 454
        // px, so sampling every 7th pixel each way checks 65 × 65 points and needs more than 50
        // distinct colours.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        HashSet<Integer> colours = new HashSet<>();
        for (int y = 0; y < bitmap.getHeight(); y += 7) {
            for (int x = 0; x < bitmap.getWidth(); x += 7) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        assertTrue("distinct colours: " + colours.size(), colours.size() > 50);
    }

    @Test
    public void recordKeyStartsThenSavesQueuedWav() throws Exception {
        // feedTone is given Integer.MAX_VALUE and returns the counter of audio reads that the VU
        // check waits on.
        AtomicInteger reads = RecordingTest.feedTone(Integer.MAX_VALUE);
        launch(new Intent(Intent.ACTION_MAIN));
        tap("开始闪记录音");
        RecordingController recorder = app.getAudioRecorder();
        await("recording", () -> recorder.isRecording.get());
        assertEquals("watch_app", recorder.origin);
        // Robolectric records started services instead of running them, so the test builds the
        // service from the recorded intent and drives its commands by hand.
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(WearRecordingForegroundService.ACTION_START, start.getAction());
        WearRecordingForegroundService service =
                Robolectric.buildService(WearRecordingForegroundService.class, start).create().startCommand(0, 1).get();
        Notification shown = Shadows.shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.wear_recording_notification_title), Shadows.shadowOf(shown).getContentTitle());
        // While the take records, the indicator's throttle holds back cues; after the save it is
        // lifted again.
        assertTrue(recorder.recordingIndicator.throttle.suppressed.get());
        // At least 40 reads and a needle above zero show that audio reaches the meter.
        await("VU meter live", () -> reads.get() >= 40 && ui().vuReading.needleNormalized > 0f);
        tap("停止并保存录音");
        // Saving queues exactly one pending entry and shows the saved message.
        await("queued", () -> app.getPendingSyncStore().size() == 1 && "已存本机 · 待同步".equals(ui().lastSavedMessage));
        // The job sends the stop action and lifts the cue silence after the save.
        await("cues back", () -> !recorder.recordingIndicator.throttle.suppressed.get());
        Intent stop = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(WearRecordingForegroundService.ACTION_STOP, stop.getAction());
        // The recorded stop intent is delivered to the same service instance, which leaves the
        // foreground.
        service.onStartCommand(stop, 0, 2);
        assertTrue(Shadows.shadowOf(service).isForegroundStopped());

        PendingSyncEntry entry = app.getPendingSyncStore().entries.get(0);
        File wav = new File(entry.audioFilePath);
        // The take is named watch_<syncUuid>.wav under files/watch_recordings, beside a
        // <syncUuid>.meta.json record, and the queue itself is kept in pending_sync_queue.json.
        assertEquals("watch_" + entry.envelope.getSyncUuid() + ".wav", wav.getName());
        assertEquals(new File(app.getFilesDir(), "watch_recordings"), wav.getParentFile());
        byte[] header = new byte[44];
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            in.readFully(header);
        }
        assertTrue(wav.length() > 44);
        // ISO-8859-1 maps each byte to one char, so comparing the strings compares the 44 header
        // bytes exactly with a fresh header for the file's data length at 16000 Hz.
        assertEquals(new String(WavFileUtil.wavHeader(wav.length() - 44, 16000), "ISO-8859-1"), new String(header, "ISO-8859-1"));
        assertEquals(WavFileUtil.sha256Hex(wav), entry.envelope.getAudioSha256());
        assertEquals(wav.length(), entry.envelope.getAudioSizeBytes());
        // No category was changed in this test, so the entry carries MEMO.
        assertEquals(FlashCategory.MEMO, entry.envelope.getCategory());
        assertTrue(new File(wav.getParentFile(), entry.envelope.getSyncUuid() + ".meta.json").isFile());
        assertTrue(new File(app.getFilesDir(), "pending_sync_queue.json").isFile());
    }

    @Test
    public void cancelKeyDiscardsTheTake() throws InterruptedException {
        launch(new Intent(Intent.ACTION_MAIN));
        tap("开始闪记录音");
        RecordingController recorder = app.getAudioRecorder();
        await("recording", () -> recorder.isRecording.get());
        // A short pause lets the take record something before it is cancelled.
        Thread.sleep(300);
        tap("取消录音");
        await("discarded", () -> !recorder.isRecording.get() && "已取消录音".equals(ui().lastSavedMessage));
        // Cancelling queues nothing and leaves watchDir empty, so the discarded take leaves no
        // file.
        assertEquals(0, app.getPendingSyncStore().size());
        assertEquals(0, app.getPendingSyncStore().watchDir.list().length);
    }

    @Test
    public void crownTurnTapAndDragChangeCategoryWithTickAndHaptic() throws InterruptedException {
        // Media volume is raised so the bezel tick can play, and the test waits for that cue to
        // load before the screen opens.
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        SoundFeedback sounds = app.getBraunAcoustics();
        await("cues", () -> sounds.loadedSoundIds.containsKey(SoundCue.BEZEL_TICK));
        launch(new Intent(Intent.ACTION_MAIN));
        // Tapping the category key advances it one step, from "类别 备忘" to "类别 灵感".
        tap("类别 备忘");
        node("类别 灵感");
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        // A scroll of -1 from the rotary encoder source moves the category once more, to "类别 心情",
        // and dispatch must report the event as consumed.
        coords.setAxisValue(MotionEvent.AXIS_SCROLL, -1f);
        long now = SystemClock.uptimeMillis();
        MotionEvent turn = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1,
                new MotionEvent.PointerProperties[]{properties}, new MotionEvent.PointerCoords[]{coords},
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_ROTARY_ENCODER, 0);
        assertTrue(view.dispatchGenericMotionEvent(turn));
        idle();
        float[] b = node("类别 心情").boundsInOwner();
        float x = (b[0] + b[2]) / 2f;
        // A vertical drag from the key's top edge, 40 px per event over down, two moves and up
        // (120 px in all), brings the category to "类别 备忘".
        for (int i = 0; i < 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, b[1] + i * 40, 0));
            idle();
        }
        node("类别 备忘");
        // The changes gave a CLOCK_TICK haptic and played the bezel tick file from the cue cache.
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, Shadows.shadowOf(view).lastHapticFeedbackPerformed());
        File tick = new File(new File(app.getCacheDir(), "braun_acoustics_v1"), SoundCue.BEZEL_TICK.fileName);
        assertTrue(Shadows.shadowOf(sounds.soundPool).wasPathPlayed(tick.getAbsolutePath()));

        // While a take records, the knob does not turn.
        tap("开始闪记录音");
        await("recording", () -> app.getAudioRecorder().isRecording.get());
        tap("类别 备忘");
        node("类别 备忘");
    }

    @Test
    public void reminderRowActionGoesToOutbox() {
        // The reminder is due an hour from now (3,600,000 ms) and is the only item in the snapshot
        // applied straight to the cache.
        WatchReminderItem item = new WatchReminderItem("u-1", "交房租", FlashCategory.MEMO, System.currentTimeMillis() + 3_600_000L, "今天 21:00", false);
        app.getReminderCacheStore().applySnapshot(new WatchRemindersSnapshot(1L, System.currentTimeMillis(), Collections.emptyList(), Collections.singletonList(item), 0, 0L));
        // Page 1 opens on reminders instead of the recorder.
        launch(new Intent(Intent.ACTION_MAIN).putExtra("flashmemo_open_page", 1));
        tap("稍后 15 分钟");
        assertEquals(1, app.getReminderCacheStore().getPending().size());
        PendingReminderAction action = app.getReminderCacheStore().getPending().get(0);
        assertEquals("u-1", action.syncUuid);
        assertEquals("snooze_15m", action.action);
        // Snoozing for 15 minutes sets the target to the action's own timestamp plus 900,000 ms
        // (15 × 60 × 1000). The action goes to the cache's pending list.
        assertEquals(action.actionTimestampMs + 900_000L, action.targetEpochMs.longValue());
    }

    @Test
    public void autoRecordLaunchStartsWithItsOrigin() throws InterruptedException {
        // The quick-record action with auto-record set starts a take at launch and keeps the
        // origin passed in.
        launch(new Intent("com.qualelin.shannian.wear.action.QUICK_RECORD").putExtra("flashmemo_auto_record", true).putExtra("flashmemo_origin", "watch_complication"));
        RecordingController recorder = app.getAudioRecorder();
        await("recording", () -> recorder.isRecording.get());
        assertEquals("watch_complication", recorder.origin);
        // Flag 128 is FLAG_KEEP_SCREEN_ON, which is set on the window for the take.
        assertTrue((controller.get().getWindow().getAttributes().flags & 128) != 0);
    }

    @Test
    public void quickRecordLaunchBeforeTheMicrophoneGrantRecordsOnceGranted() throws InterruptedException {
        // Without the grant the launch does not record and asks for the permission instead.
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        launch(new Intent("com.qualelin.shannian.wear.action.QUICK_RECORD"));
        RecordingController recorder = app.getAudioRecorder();
        assertFalse(recorder.isRecording.get());
        int requestCode = Shadows.shadowOf(controller.get()).getLastRequestedPermission().requestCode;
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Delivering the grant result (0 is PERMISSION_GRANTED) starts the waiting take; with no
        // origin extra, the quick-record action records as watch_shortcut.
        controller.get().onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        await("recording", () -> recorder.isRecording.get());
        assertEquals("watch_shortcut", recorder.origin);
    }

    @Test
    public void openPageOneShowsRemindersAgainAfterTurningBack() throws InterruptedException {
        launch(new Intent(Intent.ACTION_MAIN).putExtra("flashmemo_open_page", 1));
        // On page 1 the record key is not in the tree.
        assertFalse(view.findByContentDescription("开始闪记录音") != null);
        tap("返回录音");
        await("recorder", () -> view.findByContentDescription("开始闪记录音") != null);
        // The running activity (singleTop) gets the same launch again, e.g. the reminder complication.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).setClass(app, MainActivity.class).putExtra("flashmemo_open_page", 1));
        // The new intent with page 1 turns the running activity back to reminders, shown by the
        // back-to-recorder key appearing again.
        await("reminders", () -> view.findByContentDescription("返回录音") != null);
    }
}
