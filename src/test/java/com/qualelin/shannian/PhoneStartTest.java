/*
 * Checks that the app starts as Android starts it and that the APK's native library ABIs can be
 * listed. The first test reads the native log the application writes to its cache at start,
 * appends 2,000 lines through DebugLog to force trimming, then launches MainActivity and queries
 * two general-channel methods. The second builds a small zip with empty lib/<abi>/ entries, points
 * the application's sourceDir at it, and asks IxraNoHelper which ABIs hold a named library.
 */
package com.qualelin.shannian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import app.assist3.DebugLog;
import app.ixrano.IxraNoHelper;

import io.flutter.embedding.engine.dart.DartReply;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as Android starts it and its general channel answers Dart; its APK's native library ABIs can be listed. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStartTest {

    @Test
    public void startsAndAnswersDartOnTheGeneralChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ShengwujiApplication);
        // The log is read as UTF-8 because its session marker is non-ASCII text. It must hold that
        // marker and the current SDK level.
        String log = new String(Files.readAllBytes(new File(app.getCacheDir(), "runtime_log_native.txt").toPath()), "UTF-8");
        assertTrue(log, log.contains("=== \u539f\u751f\u4f1a\u8bdd\u5f00\u59cb ") && log.contains("| SDK " + Build.VERSION.SDK_INT + " ==="));
        // Past 2,000 lines the log is trimmed with the session header kept right under the banner.
        for (int i = 0; i < 2000; i++) {
            // The lines go to DebugLog.logFile, the file read above, since the header checked
            // below is that file's first line.
            DebugLog.appendLine(DebugLog.logFile, "probe " + i);
        }
        List<String> trimmed = Files.readAllLines(DebugLog.logFile.toPath());
        assertTrue(trimmed.size() < 2000);
        assertTrue(trimmed.get(0), trimmed.get(0).startsWith("=== \u65e5\u5fd7\u538b\u7f29"));
        assertTrue(trimmed.get(1), trimmed.get(1).contains("] === \u539f\u751f\u4f1a\u8bdd\u5f00\u59cb "));
        // Matching the first line read before the flood shows the session header is carried over
        // intact, not rewritten.
        assertEquals(log.split("\n")[0], trimmed.get(1));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Launching from the package's launch intent exercises the manifest's launcher entry.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        DartReply reply = activity.getFlutterEngine().getDartExecutor()
                .callFromDart(MainActivity.GENERAL_CHANNEL, "getAndroidSdkInt", null);
        assertEquals(DartReply.Status.SUCCESS, reply.getStatus());
        assertEquals(Build.VERSION.SDK_INT, reply.getResult());
        assertEquals(Build.MODEL, activity.getFlutterEngine().getDartExecutor()
                .callFromDart(MainActivity.GENERAL_CHANNEL, "getDeviceModel", null).getResult());
    }

    @Test
    public void nativeLibraryAbisAreListedFromTheApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "abis.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Both ABIs hold libapp.so. libother.so is a second x86_64 entry and must not add a
            // duplicate, so exactly two ABIs are expected.
            for (String entry : new String[] {"lib/arm64-v8a/libapp.so", "lib/x86_64/libapp.so", "lib/x86_64/libother.so"}) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.closeEntry();
            }
        }
        // Pointing sourceDir at the zip makes it the APK the helper reads.
        app.getApplicationInfo().sourceDir = apk.getPath();
        String[] abis = IxraNoHelper.listNativeLibAbis(app, "libapp.so");
        // The result is sorted, so the check does not depend on the helper's order.
        Arrays.sort(abis);
        assertArrayEquals(new String[] {"arm64-v8a", "x86_64"}, abis);
    }
}
