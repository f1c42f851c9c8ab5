/*
 * Thin static wrappers over Android audio focus, notification channel, vibration, file move,
 * widget pinning and overlay calls, each forwarding to one platform or view method with fixed
 * arguments.
 */
package app.assist3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.VibrationEffect;

import com.qualelin.shannian.MicForegroundService;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

import android.media.AudioManager.OnAudioFocusChangeListener;

public abstract class AndroidHelpers {

    public static VibrationEffect createWaveform(long[] timings, int[] amplitudes) {
        // Repeat index -1 plays the waveform once; timings and amplitudes must have the same
        // length or the platform throws.
        return VibrationEffect.createWaveform(timings, amplitudes, -1);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static void setDelayedFocusGain(AudioFocusRequest.Builder builder) {
        // build() rejects delayed gain without a focus-change listener, so setFocusChangeListener
        // must also be called before building.
        builder.setAcceptsDelayedFocusGain(true);
    }

    public static void setFocusChangeListener(AudioFocusRequest.Builder b, OnAudioFocusChangeListener l, Handler h) {
        b.setOnAudioFocusChangeListener(l, h);
    }

    public static void setAudioAttributes(AudioFocusRequest.Builder builder, AudioAttributes attrs) {
        builder.setAudioAttributes(attrs);
    }

    public static void startForegroundCompat(Context context, Intent intent) {
        // The started service must call startForeground soon afterwards, or the system stops it
        // with an error.
        context.startForegroundService(intent);
    }

    public static Notification.Builder newRecordingNotification(MicForegroundService service) {
        // The channel id must match createRecordingChannel's id, and that channel must exist
        // before the notification is posted.
        return new Notification.Builder(service, "shannian_recording");
    }

    public static NotificationChannel createRecordingChannel(String name) {
        return new NotificationChannel("shannian_recording", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static NotificationChannel getGmsAvailabilityChannel(NotificationManager nm) {
        // Returns null when no channel with this id exists yet; createAvailabilityChannel below
        // uses the same id at high importance.
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void moveFile(Path from, Path to, CopyOption[] opts) throws IOException {
        Files.move(from, to, opts);
    }

    public static boolean requestPinWidget(AppWidgetManager manager, ComponentName provider) {
        // Returns false when the launcher does not support pinning; no configuration extras or
        // success callback are passed.
        return manager.requestPinAppWidget(provider, null, null);
    }

    public static void enableUi(AssistSession view) {
        view.setUiEnabled(true);
    }

    public static void requestFocus(AudioManager audioManager, AudioFocusRequest request) {
        // The grant result is discarded, so callers cannot tell granted, delayed or failed focus
        // apart here.
        audioManager.requestAudioFocus(request);
    }

    public static void abandonFocus(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest(request);
    }
}
