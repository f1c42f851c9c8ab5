/*
 * Sets up process-wide state once the app starts. It registers an activity tracker, then opens or
 * reuses the native runtime log in the cache directory and appends a session header with a
 * timestamp and device build details. Next it publishes the application context and the package
 * version into `NoteHelper` static fields, and clears a recording flag in shared preferences.
 * Logging and the package lookup are each wrapped separately, so a failure in either still lets
 * the remaining steps run.
 */
package com.qualelin.shannian;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;

import util.FileIo;

import app.assist3.ActivityTracker;
import app.assist3.DebugLog;
import app.assist3.NoteHelper;

public final class ShengwujiApplication extends Application {
    public static volatile boolean inForeground;
    public final Set startedActivities = Collections.newSetFromMap(new IdentityHashMap<>());

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
        Object log = DebugLog.lock;
        try {
            File cacheDir = getCacheDir();
            File logFile = new File(cacheDir, "runtime_log_native.txt");
            // Only the first initializer sees a null `logFile` and reads the file, and the lock
            // makes that check-and-set atomic. Every pass still appends a header.
            synchronized (DebugLog.lock) {
                if (DebugLog.logFile == null) {
                    int initialLines = 0;
                    if (logFile.exists()) {
                        try {
                            ArrayList lines = FileIo.readLines(logFile);
                            // A log over 2000 lines is trimmed first. For a 2500-line file, if
                            // `trimLog` returns 1000 the counter starts at 1000. If it returns
                            // null, the counter starts at 2500.
                            if (lines.size() > 2000) {
                                Integer trimmed = DebugLog.compactLog(logFile, lines);
                                initialLines = trimmed != null ? trimmed.intValue() : lines.size();
                            } else {
                                initialLines = lines.size();
                            }
                        } catch (Exception e) {
                            // An unreadable log counts as empty.
                        }
                    }
                    // The counter starts at 0 when the file is missing or could not be read.
                    DebugLog.lineCount = initialLines;
                    DebugLog.logFile = logFile;
                }
                String timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(new Date());
                String header = "=== \u539f\u751f\u4f1a\u8bdd\u5f00\u59cb " + timestamp + " | " + Build.MANUFACTURER + " " + Build.MODEL + " | " + Build.DISPLAY + " | SDK " + Build.VERSION.SDK_INT + " ===";
                DebugLog.appendLine(DebugLog.logFile, header);
                Unit unit = Unit.INSTANCE;
            }
        } catch (Exception e) {
        }
        NoteHelper.appContext = getApplicationContext();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String newVer = info.versionName;
            // A null or empty version name is stored as "unknown".
            if (newVer == null || newVer.length() == 0) {
                newVer = "unknown";
            }
            NoteHelper.appVersion = newVer;
            // From API 28 the long version code is read, and before that the int field is used.
            // Either way the value is stored as a string.
            NoteHelper.osVersion = Build.VERSION.SDK_INT >= 28
                    ? String.valueOf(info.getLongVersionCode())
                    : String.valueOf(info.versionCode);
        } catch (Throwable ignored) {
        }
        // Writes to the file and "flutter." key prefix that Flutter's shared_preferences plugin
        // uses, so the Dart side reads `is_recording` as false after every process start.
        getSharedPreferences("FlutterSharedPreferences", 0).edit().putBoolean("flutter.is_recording", false).apply();
    }
}
