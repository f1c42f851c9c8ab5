/*
 * Drives MainActivity's general and image channels as Dart would. Each answer is checked against
 * Android state kept by Robolectric shadows: build info, MediaStore, started activities and
 * services, text-to-speech, location and activity results. boot launches MainActivity from its
 * launch intent before every test. call returns the DartReply itself, so a test can check the
 * status, result or error code, and args builds the argument map from alternating keys and values.
 * Replies posted back from other threads are collected with awaitOnMain. The last test runs
 * OverlayTaskRunnable directly, without the activity.
 */
package com.qualelin.shannian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;

import app.assist3.DiaryServerService;
import app.channel.OverlayTaskRunnable;
import app.tasks.ScopeOwner;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartReply;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

/** MainActivity's general and image channels as Dart calls them, and the tasks that channel code posts. */
@RunWith(RobolectricTestRunner.class)
public class MainChannelsTest {
    /**
     * The launched activity, whose shadow records the activities and services it starts; its
     * textToSpeech field is read by the TTS test.
     */
    private MainActivity activity;
    private DartExecutor dart;

    @Before
    public void boot() {
        Context app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        dart = activity.getFlutterEngine().getDartExecutor();
    }

    /**
     * Returns the reply, not its result, so a test can see a pending status or an error code.
     */
    private DartReply call(String channel, String method, Map<String, Object> args) {
        return dart.callFromDart(channel, method, args);
    }

    /**
     * kv must alternate String keys and values; an odd length throws on kv[i + 1].
     */
    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Runs the main looper until reply is answered from another thread. */
    private static void awaitOnMain(DartReply reply) throws InterruptedException {
        // Runs up to 500 rounds of 10 ms, about 5 seconds, and idles the looper each round so an
        // answer posted to it is delivered. On timeout it returns quietly and leaves the failure
        // to the caller's assertion.
        for (int i = 0; i < 500 && !reply.isDone(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void deviceInfoIsTheDevicesOwn() {
        // The handlers take no arguments, so null is sent. Each value is compared with what the
        // Robolectric device reports, so the test holds for any device configuration it runs
        // under.
        Map<?, ?> diag = (Map<?, ?>) call(MainActivity.GENERAL_CHANNEL, "getDeviceDiagnostics", null).getResult();
        assertEquals(Build.MODEL, diag.get("model"));
        assertEquals(Build.MANUFACTURER, diag.get("manufacturer"));
        assertEquals(Build.VERSION.SDK_INT, diag.get("sdkInt"));
        assertEquals(activity.getResources().getDisplayMetrics().densityDpi, diag.get("densityDpi"));
        Map<?, ?> caps = (Map<?, ?>) call(MainActivity.GENERAL_CHANNEL, "getRenderCapabilities", null).getResult();
        assertEquals(Runtime.getRuntime().availableProcessors(), caps.get("cpuCores"));
        PowerManager pm = activity.getSystemService(PowerManager.class);
        // isScreenOn mirrors PowerManager.isInteractive.
        assertEquals(pm.isInteractive(), call(MainActivity.GENERAL_CHANNEL, "isScreenOn", null).getResult());
    }

    @Test
    public void saveCardPngWritesThePngAndMissingBytesFail() throws Exception {
        // A real 4x4 PNG is encoded, so the bytes read back from the saved URI can be compared
        // exactly.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        DartReply reply = call(MainActivity.GENERAL_CHANNEL, "saveCardPng", args("bytes", png.toByteArray(), "fileName", "card.png"));
        // The reply arrives through the main looper, so the test waits before reading it.
        awaitOnMain(reply);
        Uri saved = Uri.parse((String) reply.getResult());
        // The reply's string form is the failure message, so a wrong result shows what came back.
        assertTrue(reply.toString(), saved.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        try (java.io.InputStream in = activity.getContentResolver().openInputStream(saved)) {
            assertArrayEquals(png.toByteArray(), in.readAllBytes());
        }

        // A call without bytes fails with the error code save_failed.
        DartReply missing = call(MainActivity.GENERAL_CHANNEL, "saveCardPng", args("fileName", "card.png"));
        assertEquals(DartReply.Status.ERROR, missing.getStatus());
        assertEquals("save_failed", missing.getErrorCode());
    }

    @Test
    public void settingsCallStartsItsIntent() {
        // The call answers true after starting the intent, and the package extra makes the
        // settings screen open for this app.
        DartReply reply = call(MainActivity.GENERAL_CHANNEL, "openAppNotificationSettings", null);
        assertEquals(true, reply.getResult());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
        assertEquals(activity.getPackageName(), started.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void diaryServerRunsInTheForegroundUntilStopped() {
        // The call only asks for a start. resolveService checks that the recorded intent matches a
        // declared service, which is then created and started by hand.
        assertEquals(true, call(MainActivity.GENERAL_CHANNEL, "startDiaryServerService", null).getResult());
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(DiaryServerService.class.getName(),
                activity.getPackageManager().resolveService(started, 0).serviceInfo.name);
        ServiceController<DiaryServerService> service =
                Robolectric.buildService(DiaryServerService.class, started).create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(DiaryServerService.notificationId, shadowOf(service.get()).getLastForegroundNotificationId());
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(NotificationManager.IMPORTANCE_LOW, activity.getSystemService(NotificationManager.class)
                .getNotificationChannel(shown.getChannelId()).getImportance());

        // The stop is recorded for the same component. destroy then runs onDestroy, after which
        // the shadow reports that the foreground state has ended.
        assertEquals(true, call(MainActivity.GENERAL_CHANNEL, "stopDiaryServerService", null).getResult());
        assertEquals(started.getComponent(), shadowOf(activity).getNextStoppedService().getComponent());
        service.destroy();
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void ttsSpeakIsAnsweredWhenTheUtteranceEnds() {
        // Locale.CHINA is registered as available with the shadow before initialization.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        DartReply init = call(MainActivity.GENERAL_CHANNEL, "ttsInitialize", null);
        ShadowTextToSpeech tts = shadowOf(activity.textToSpeech);
        // The init callback is fired by hand; only then does the pending ttsInitialize reply
        // receive true.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(true, init.getResult());

        DartReply speak = call(MainActivity.GENERAL_CHANNEL, "ttsSpeak", args("text", "你好"));
        assertEquals("你好", tts.getLastSpokenText());
        // The speak reply stays pending until the utterance listener's onDone is called.
        assertEquals(DartReply.Status.PENDING, speak.getStatus());
        tts.getUtteranceProgressListener().onDone("u");
        assertEquals(true, speak.getResult());
    }

    @Test
    public void locationLastKnownGivesTheManagersFixOrNull() {
        // The test grants fine-location permission, enables the GPS provider, and gives the fix
        // both a wall-clock time and an elapsed-realtime time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = activity.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Map<?, ?> got = (Map<?, ?>) call(MainActivity.GENERAL_CHANNEL, "locationLastKnown", null).getResult();
        // The coordinates are doubles, so they are compared with a 1e-9 tolerance.
        assertEquals(31.23, (Double) got.get("lat"), 1e-9);
        assertEquals(121.47, (Double) got.get("lng"), 1e-9);

        // With no fix, the call still succeeds, with a null result instead of an error.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        DartReply none = call(MainActivity.GENERAL_CHANNEL, "locationLastKnown", null);
        assertEquals(DartReply.Status.SUCCESS, none.getStatus());
        assertNull(none.getResult());
    }

    @Test
    public void galleryPickGivesALocalCopyAndASecondPickIsBusy() throws Exception {
        // The pick stays pending until an activity result arrives; the gallery source asks with
        // ACTION_PICK_IMAGES.
        DartReply pick = call(MainActivity.IMAGE_CHANNEL, "pick", args("source", "gallery"));
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, asked.intent.getAction());

        // A second pick while one is open is refused with error code busy, even though it sends no
        // arguments.
        DartReply second = call(MainActivity.IMAGE_CHANNEL, "pick", null);
        assertEquals("busy", second.getErrorCode());

        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Uri picked = Uri.parse("content://media/picker/0/image/42");
        // A stream is registered for the picked URI so the handler can read it. The reply is the
        // path of the copy it writes under the cache directory.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));
        File copy = new File((String) pick.getResult());
        assertTrue(copy.getPath(), copy.getPath().startsWith(activity.getCacheDir().getPath()));
        assertArrayEquals(image, Files.readAllBytes(copy.toPath()));

        // The camera writes through the FileProvider URI it is given.
        DartReply shot = call(MainActivity.IMAGE_CHANNEL, "pick", args("source", "camera"));
        asked = shadowOf(activity).getNextStartedActivityForResult();
        // For the camera, the output URI belongs to the app's FileProvider. The test writes the
        // image through it, and a result with no data intent still completes with the file's path.
        Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        assertEquals(activity.getPackageName() + ".fileprovider", output.getAuthority());
        try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(image);
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertArrayEquals(image, Files.readAllBytes(new File((String) shot.getResult()).toPath()));
    }

    @Test
    public void anOperationTaskHandsItsOperationToItsHolder() {
        List<Object> ran = new ArrayList<>();
        ScopeOwner owner = new ScopeOwner() { };
        // Running the task passes its owner to the given consumer exactly once, which the
        // single-item list confirms.
        new OverlayTaskRunnable(ran::add, owner).run();
        assertEquals(Collections.singletonList(owner), ran);
    }
}
