/*
 * Robolectric tests for the system assistant path: the voice-interaction session and the overlay
 * Flutter engine kept in AssistController, the side-key activity that opens
 * ShannianAssistActivity, the latency channel's trace file, the mic prebuffer fed from a shadow
 * audio source, and the photo channel's busy handling. Each test speaks to the engine as Dart
 * would, with callFromDart on a named channel, and reads the replies from the recorded calls to
 * Dart. tearDown resets AssistController's shared static state after every test.
 */
package com.qualelin.shannian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.service.voice.VoiceInteractionSession;
import android.view.View;

import app.assist3.AssistController;
import app.assist3.PrebufferSession;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartReply;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

/** The system assistant session, the overlay engine's channels and the mic prebuffer. */
@RunWith(RobolectricTestRunner.class)
public class AssistTest {
    private static final String ASSIST = "com.qualelin.shannian/assist";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * AssistController holds its engine, views and prebuffer in static state shared by all tests.
     * Each test therefore ends by dropping the fake mic source and releasing the engine; otherwise
     * the next test would see this engine and its recorded calls.
     */
    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        AssistController.INSTANCE.releaseEngine();
    }

    private static DartExecutor engine() {
        return AssistController.engine.getDartExecutor();
    }

    /**
     * Scans the recorded calls from newest to oldest so the most recent assist/show wins; null
     * means none has been sent.
     */
    private static Map<?, ?> lastShow() {
        List<DartExecutor.CallToDart> calls = engine().getCallsToDart(ASSIST);
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).call.method.equals("assist/show")) {
                return (Map<?, ?>) calls.get(i).call.arguments;
            }
        }
        return null;
    }

    @Test
    public void sessionShowsOverlayAndSendsShowOnReadyThenHides() {
        // A session is created and shown with source DOUBLE; idling the main looper runs the
        // posted show work so the window and overlay are in place.
        VoiceInteractionSession session = Robolectric.setupService(ShannianVoiceInteractionSessionService.class).onNewSession(null);
        shadowOf(session).create();
        Bundle args = new Bundle();
        args.putString("source", "DOUBLE");
        session.show(args, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(session).isWindowShowing());
        assertTrue(AssistController.overlayView.isAttachedToWindow() || AssistController.overlayView.getParent() != null);
        assertEquals("assistOverlayMain", engine().getEntrypoint().dartEntrypointFunctionName);
        assertEquals(null, lastShow());

        assertEquals(Boolean.TRUE, engine().callFromDart(ASSIST, "assist/ready", null).getResult());
        Map<?, ?> show = lastShow();
        assertEquals("assist", show.get("mode"));
        assertEquals("DOUBLE", show.get("source"));
        assertEquals("todo", show.get("action"));

        assertEquals(Boolean.TRUE, engine().callFromDart(ASSIST, "assist/hide", null).getResult());
        assertFalse(shadowOf(session).isWindowShowing());
        assertEquals(null, AssistController.activeSession);
    }

    @Test
    public void aNewSessionShowsTheHintWhileTheOldOneIsStillAlive() {
        ShannianVoiceInteractionSessionService service = Robolectric.setupService(ShannianVoiceInteractionSessionService.class);
        VoiceInteractionSession first = service.onNewSession(null);
        shadowOf(first).create();
        first.show(new Bundle(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        VoiceInteractionSession second = service.onNewSession(null);
        shadowOf(second).create();
        // With the first session still showing, the second session's content view is expected to
        // become the parent of the hint view.
        View root = second.onCreateContentView();
        assertEquals(root, AssistController.hintView.getParent());
    }

    @Test
    public void sideKeyLaunchesAssistActivityWithTheSwappedAction() {
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        for (boolean swap : new boolean[] {false, true}) {
            app.getSharedPreferences("FlutterSharedPreferences", 0).edit().putBoolean("flutter.side_key_swap_long_double", swap).commit();
            Robolectric.buildActivity(ShannianSideKeyDoublePressActivity.class).setup();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(ShannianAssistActivity.class.getName(), started.getComponent().getClassName());
            ActivityController<ShannianAssistActivity> assist = Robolectric.buildActivity(ShannianAssistActivity.class, started).setup();
            engine().callFromDart(ASSIST, "assist/ready", null);
            Map<?, ?> show = lastShow();
            assertEquals("DOUBLE", show.get("source"));
            assertEquals(swap ? "record" : "todo", show.get("action"));
            // Destroying the activity and releasing the engine each round means the next round's
            // lastShow sees only its own calls.
            assist.destroy();
            AssistController.INSTANCE.releaseEngine();
        }
    }

    @Test
    public void latencyTraceIsWrittenOnFinish() throws Exception {
        AssistController.ensureEngine(app);
        String latency = "com.qualelin.shannian/latency";
        // Timestamps are in microseconds from the latency channel's own clock; latencyBegin,
        // called with force true, returns a trace id that latencyCurrent then reports with the
        // same origin.
        long now = ((Number) engine().callFromDart(latency, "latencyNowUs", null).getResult()).longValue();
        Map<String, Object> begin = new HashMap<>();
        begin.put("entry", "assist_side_key");
        begin.put("originUs", now);
        begin.put("force", true);
        long id = ((Number) engine().callFromDart(latency, "latencyBegin", begin).getResult()).longValue();
        Map<?, ?> current = (Map<?, ?>) engine().callFromDart(latency, "latencyCurrent", null).getResult();
        assertEquals(id, ((Number) current.get("id")).longValue());
        assertEquals(now, ((Number) current.get("originUs")).longValue());

        Map<String, Object> mark = new HashMap<>();
        mark.put("stage", "dart_ui_recording");
        // The mark sits 120000 µs after the origin, which the written trace is expected to show as
        // panel_ms 120 (120000 / 1000).
        mark.put("atUs", now + 120_000L);
        Map<String, Object> finish = new HashMap<>();
        finish.put("traceId", id);
        finish.put("marks", Arrays.asList(mark));
        assertEquals(Boolean.TRUE, engine().callFromDart(latency, "latencyFinish", finish).getResult());
        assertEquals(null, engine().callFromDart(latency, "latencyCurrent", null).getResult());

        File file = new File(app.getFilesDir(), "start_latency_recent.json");
        // The file may appear after the call returns, so the test polls up to 200 times at 10 ms,
        // about 2 s, before reading it.
        for (int i = 0; i < 200 && !file.exists(); i++) {
            Thread.sleep(10);
        }
        String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(text, text.contains("\"entry\":\"assist_side_key\"") && text.contains("\"panel_ms\":120"));
    }

    /** The mic yields pcm once, then nothing. */
    private static void feed(byte[] pcm) {
        // fed counts the bytes already handed out, and each read copies min(size, remaining). For
        // example, 6400 bytes read 3200 at a time arrive in two reads. Once all are given, each
        // read sleeps 5 ms and returns 0 instead of spinning.
        AtomicInteger fed = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int from = fed.get();
                int n = Math.min(size, pcm.length - from);
                if (n <= 0) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException ignored) {
                    }
                    return 0;
                }
                System.arraycopy(pcm, from, data, offset, n);
                fed.addAndGet(n);
                return n;
            }
        });
    }

    @Test
    public void prebufferCapturesTheMicAndHandsItToDart() throws Exception {
        // Byte i holds (i * 7 + 3) cut to a byte, a pattern that changes at every byte, so a
        // shifted or reordered copy fails the array comparisons.
        byte[] pcm = new byte[6400];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (byte) (i * 7 + 3);
        }
        feed(pcm);
        AssistController.ensureEngine(app);
        AssistController.startPrebuffer(app, "VIS", System.currentTimeMillis());
        PrebufferSession session = AssistController.prebuffer;
        assertNotNull(session);
        // Waits up to 300 polls of 10 ms, about 3 s, for the session to have written all 6400
        // bytes.
        for (int i = 0; i < 300 && session.bytesWritten < pcm.length; i++) {
            Thread.sleep(10);
        }

        String appChannel = "com.qualelin.shannian/app";
        // prebufferTake is expected to return the whole capture both in memory and in the spill
        // file that spillPath names.
        Map<?, ?> take = (Map<?, ?>) engine().callFromDart(appChannel, "prebufferTake", null).getResult();
        assertArrayEquals(pcm, (byte[]) take.get("bytes"));
        assertArrayEquals(pcm, Files.readAllBytes(new File((String) take.get("spillPath")).toPath()));

        engine().callFromDart(ASSIST, "assist/ready", null);
        shadowOf(Looper.getMainLooper()).idle();
        // After assist/ready, the first call to Dart on the assist channel is assist/firstPcm,
        // carrying the session's recordUuid and the first 3200 bytes of the capture.
        Map<?, ?> firstPcm = (Map<?, ?>) engine().getCallsToDart(ASSIST).get(0).call.arguments;
        assertEquals("assist/firstPcm", engine().getCallsToDart(ASSIST).get(0).call.method);
        assertEquals(session.recordUuid, firstPcm.get("sessionId"));
        assertArrayEquals(Arrays.copyOf(pcm, 3200), (byte[]) firstPcm.get("pcm"));

        // A handoff token that differs from the one prebufferTake returned must make
        // prebufferFinalize answer FALSE and leave the same prebuffer session in place.
        Map<String, Object> wrong = new HashMap<>();
        wrong.put("handoffToken", "not-" + take.get("handoffToken"));
        wrong.put("sessionId", take.get("sessionId"));
        assertEquals(Boolean.FALSE, engine().callFromDart(appChannel, "prebufferFinalize", wrong).getResult());
        assertTrue(AssistController.prebuffer == session);
    }

    @Test
    public void anEmptyTakeDeletesTheSpillWhenNoAudioCame() throws Exception {
        feed(new byte[0]);
        AssistController.ensureEngine(app);
        AssistController.startPrebuffer(app, "VIS", System.currentTimeMillis());
        PrebufferSession session = AssistController.prebuffer;
        // With no audio the take has zero bytes, yet the spill file still exists right after; the
        // test then waits up to 500 polls of 10 ms, about 5 s, for both the pcm and json files to
        // be removed.
        Map<?, ?> take = (Map<?, ?>) engine().callFromDart("com.qualelin.shannian/app", "prebufferTake", null).getResult();
        assertEquals(0, ((byte[]) take.get("bytes")).length);
        assertTrue(session.pcmFile.exists());
        for (int i = 0; i < 500 && session.pcmFile.exists(); i++) {
            Thread.sleep(10);
        }
        assertFalse(session.pcmFile.exists());
        assertFalse(session.jsonFile.exists());
    }

    @Test
    public void aBusyPhotoPickLeavesTheHiddenSessionToBeRestored() {
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        VoiceInteractionSession session = Robolectric.setupService(ShannianVoiceInteractionSessionService.class).onNewSession(null);
        shadowOf(session).create();
        session.show(new Bundle(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        String photo = "com.qualelin.shannian/photo";
        // The first gallery pick is left pending. After idling, the session window is expected to
        // be hidden while the picker runs, and a second pick meanwhile fails with busy.
        DartReply first = engine().callFromDart(photo, "pick", new HashMap<>(Map.of("source", "gallery")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(session).isWindowShowing());
        assertEquals("busy", engine().callFromDart(photo, "pick", new HashMap<>(Map.of("source", "gallery"))).getErrorCode());

        // The intent the first pick started opens AssistPhotoProxyActivity; destroying it with no
        // result fails the first pick with pick_failed and brings the hidden session window back.
        Robolectric.buildActivity(AssistPhotoProxyActivity.class, shadowOf(app).getNextStartedActivity()).setup().destroy();
        assertEquals("pick_failed", first.getErrorCode());
        assertTrue(shadowOf(session).isWindowShowing());
    }
}
