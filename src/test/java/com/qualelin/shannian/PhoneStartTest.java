package com.qualelin.shannian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import io.flutter.embedding.engine.dart.DartReply;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P1: the app starts as Android starts it and its general channel answers Dart. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStartTest {

    @Test
    public void startsAndAnswersDartOnTheGeneralChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ShengwujiApplication);
        String log = new String(Files.readAllBytes(new File(app.getCacheDir(), "runtime_log_native.txt").toPath()), "UTF-8");
        assertTrue(log, log.contains("=== \u539f\u751f\u4f1a\u8bdd\u5f00\u59cb ") && log.contains("| SDK " + Build.VERSION.SDK_INT + " ==="));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        DartReply reply = activity.getFlutterEngine().getDartExecutor()
                .callFromDart(MainActivity.GENERAL_CHANNEL, "getAndroidSdkInt", null);
        assertEquals(DartReply.Status.SUCCESS, reply.getStatus());
        assertEquals(Build.VERSION.SDK_INT, reply.getResult());
        assertEquals(Build.MODEL, activity.getFlutterEngine().getDartExecutor()
                .callFromDart(MainActivity.GENERAL_CHANNEL, "getDeviceModel", null).getResult());
    }
}
