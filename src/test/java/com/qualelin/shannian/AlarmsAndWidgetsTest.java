/*
 * Robolectric tests that play Dart's side of MainActivity's general method channel through
 * DartExecutor.callFromDart and check the Android effects through shadows: the exact alarm a
 * reminder schedules, the notification, player and shared-preference flag when it fires, its stop
 * action, and the home-screen widget views Dart fills. Each test gets a fresh MainActivity from
 * startApp; call returns the handler's reply, and callsToDart picks out, in recorded order, the
 * calls the app sent back to Dart on that channel.
 */
package com.qualelin.shannian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Reminders ring and stop through the general channel; Dart feeds the home-screen widgets. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsAndWidgetsTest {
    private Application app;
    private DartExecutor dart;

    /**
     * Builds MainActivity from the launcher intent and runs it to resumed, then keeps its engine's
     * DartExecutor so call and callsToDart talk to that activity's channels.
     */
    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        dart = activity.getFlutterEngine().getDartExecutor();
    }

    private Object call(String method, Map<String, Object> args) {
        return dart.callFromDart(MainActivity.GENERAL_CHANNEL, method, args).getResult();
    }

    /**
     * Recorded order is kept, so get(0) in the tests is the first call of that method.
     */
    private List<DartExecutor.CallToDart> callsToDart(String method) {
        List<DartExecutor.CallToDart> out = new java.util.ArrayList<>();
        for (DartExecutor.CallToDart c : dart.getCallsToDart(MainActivity.GENERAL_CHANNEL)) {
            if (c.call.method.equals(method)) {
                out.add(c);
            }
        }
        return out;
    }

    @Test
    public void reminderIsScheduledRingsAndStops() throws Exception {
        // Notification permission and exact-alarm scheduling are both allowed, so the test follows
        // the path where a reminder can be set and shown.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        Map<String, Object> args = new HashMap<>();
        // A timestamp one minute in the past is expected to be refused with false and to leave no
        // alarm scheduled.
        args.put("timestamp", System.currentTimeMillis() - 60_000L);
        args.put("title", "买牛奶");
        args.put("alarmId", 42);
        assertEquals(false, call("scheduleNoteReminder", args));
        assertNull(alarms.peekNextScheduledAlarm());

        // One hour ahead the call succeeds, and the alarm is an RTC_WAKEUP at exactly that time,
        // allowed while idle, whose PendingIntent targets AlarmReceiver with alarm_id 42 taken
        // from alarmId.
        long at = System.currentTimeMillis() + 3_600_000L;
        args.put("timestamp", at);
        assertEquals(true, call("scheduleNoteReminder", args));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(at, alarm.getTriggerAtMs());
        assertTrue(alarm.isAllowWhileIdle());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(42, fired.getIntExtra("alarm_id", 0));

        // Registers 60 s of media for the default alarm sound URI so the shadow media player has a
        // source to prepare and play when the alarm fires.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Sending the PendingIntent delivers the broadcast; idling the main looper lets work
        // posted to the main thread finish before the checks.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification ringing = shadowOf(nm).getNotification(42);
        assertNotNull(ringing);
        assertEquals("买牛奶", shadowOf(ringing).getContentText());
        assertTrue(AlarmReceiver.mediaPlayer.isPlaying());
        // The default of false means this passes only if the flag was actually written true; the
        // stop check below uses a default of true for the same reason.
        assertTrue(app.getSharedPreferences("FlutterSharedPreferences", 0).getBoolean("flutter.is_alarm_ringing", false));
        assertEquals(Collections.singletonMap("alarm_id", 42), callsToDart("onAlarmRinging").get(0).call.arguments);

        // The first notification action is the stop action; sending it is expected to cancel
        // notification 42, null the static player, clear the ringing flag and report
        // onAlarmStopped with the same alarm_id.
        Intent stop = shadowOf(ringing.actions[0].actionIntent).getSavedIntent();
        assertEquals("ACTION_STOP_ALARM", stop.getAction());
        ringing.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(nm).getNotification(42));
        assertNull(AlarmReceiver.mediaPlayer);
        assertFalse(app.getSharedPreferences("FlutterSharedPreferences", 0).getBoolean("flutter.is_alarm_ringing", true));
        assertEquals(Collections.singletonMap("alarm_id", 42), callsToDart("onAlarmStopped").get(0).call.arguments);
    }

    @Test
    public void widgetsShowWhatDartSyncs() {
        // createWidget registers one instance per provider with its layout and returns the id used
        // to read the rendered view back.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int notebook = widgets.createWidget(BraunNotebookWidgetProvider.class, R.layout.widget_braun_notebook);
        int rec = widgets.createWidget(BraunRecWidgetProvider.class, R.layout.widget_braun_rec);

        Map<String, Object> args = new HashMap<>();
        args.put("titles", Arrays.asList("Call mum", "New app idea", "Sunny"));
        args.put("categories", Arrays.asList("memo", "idea", "mood"));
        args.put("isDark", false);
        assertEquals(true, call("syncNotebookWidgetNotes", args));
        View view = widgets.getViewFor(notebook);
        assertEquals(View.GONE, view.findViewById(R.id.notebook_widget_empty).getVisibility());
        assertEquals("Call mum", text(view, R.id.notebook_widget_col_title_1));
        assertEquals("New app idea", text(view, R.id.notebook_widget_col_title_2));
        assertEquals("Sunny", text(view, R.id.notebook_widget_col_title_3));
        // Badge texts are two characters split by a newline, and the badge background follows the
        // category, as the idea column's drawable shows.
        assertEquals("N\nO", text(view, R.id.notebook_widget_col_badge_1));
        assertEquals("I\nD", text(view, R.id.notebook_widget_col_badge_2));
        assertEquals("M\nO", text(view, R.id.notebook_widget_col_badge_3));
        assertEquals(R.drawable.widget_notebook_badge_idea,
                shadowOf(view.findViewById(R.id.notebook_widget_col_badge_2).getBackground()).getCreatedFromResId());

        // Empty lists switch the widget to its empty state: the empty text shows the
        // widget_notebook_empty string and the first row is hidden.
        args.put("titles", Collections.emptyList());
        args.put("categories", Collections.emptyList());
        call("syncNotebookWidgetNotes", args);
        view = widgets.getViewFor(notebook);
        assertEquals(View.VISIBLE, view.findViewById(R.id.notebook_widget_empty).getVisibility());
        assertEquals(app.getString(R.string.widget_notebook_empty), text(view, R.id.notebook_widget_empty));
        assertEquals(View.GONE, view.findViewById(R.id.notebook_widget_row_1).getVisibility());

        // Setting isRecording true is expected to show the recording widget's status badge with
        // the text ● ON-AIR.
        assertEquals(true, call("syncRecordingLiveState", Collections.singletonMap("isRecording", true)));
        View badge = widgets.getViewFor(rec).findViewById(R.id.rec_status_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("● ON-AIR", ((TextView) badge).getText().toString());

        // Tapping the record button starts an activity with ACTION_QUICK_RECORD; a new
        // MainActivity built from that intent holds one pending entry, which consumePendingEntries
        // returns as type quick_record from source home_widget.
        widgets.getViewFor(rec).findViewById(R.id.rec_widget_button).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.ACTION_QUICK_RECORD, tap.getAction());
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertEquals(Collections.singletonList(new HashMap<>(Map.of("type", "quick_record", "source", "home_widget"))),
                opened.getFlutterEngine().getDartExecutor()
                        .callFromDart(MainActivity.GENERAL_CHANNEL, "consumePendingEntries", null).getResult());
    }

    /**
     * Casts the found view to TextView, so an id that is missing or not a text view fails the test
     * with an exception.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
