/*
 * Exercises the complication data sources as a watch face would. request binds a service with
 * Robolectric, calls the binder's requestData with complication id 7 and the wanted type, and
 * returns what the callback delivered. tap reads the intent saved in the tap action's
 * PendingIntent and asserts that it targets MainActivity. The tests cover the quick-record and REC
 * taps, the count and reminder texts built from the pending-sync and reminder-cache stores, the
 * empty reminder fallback, and the broadcasts asking the host to refresh each source.
 */
package com.qualelin.shannian.wear.complication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import androidx.wear.watchface.complications.data.ComplicationData;
import androidx.wear.watchface.complications.data.ComplicationType;
import androidx.wear.watchface.complications.data.LongTextComplicationData;
import androidx.wear.watchface.complications.data.MonochromaticImageComplicationData;
import androidx.wear.watchface.complications.data.ShortTextComplicationData;
import androidx.wear.watchface.complications.data.SmallImageComplicationData;
import androidx.wear.watchface.complications.datasource.ComplicationDataSourceService;
import androidx.wear.watchface.complications.datasource.ComplicationRequest;

import com.qualelin.shannian.wear.FlashMemoWearApp;
import com.qualelin.shannian.wear.MainActivity;
import com.qualelin.shannian.wear.model.FlashCategory;
import com.qualelin.shannian.wear.model.WatchAudioEnvelope;
import com.qualelin.shannian.wear.model.WatchReminderItem;
import com.qualelin.shannian.wear.model.WatchRemindersSnapshot;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComplicationServicesTest {

    /** Binds the data source and asks for one complication, as a watch face does. */
    private static ComplicationData request(Class<? extends ComplicationDataSourceService> source, ComplicationType type) {
        ComplicationDataSourceService service = Robolectric.setupService(source);
        ComplicationDataSourceService.DataSourceBinder binder = (ComplicationDataSourceService.DataSourceBinder)
                service.onBind(new Intent(ComplicationDataSourceService.ACTION_COMPLICATION_UPDATE_REQUEST));
        // A one-slot array lets the lambda store the result; reading it right after requestData
        // relies on the callback having run by then, otherwise null is returned.
        ComplicationData[] answer = new ComplicationData[1];
        binder.requestData(new ComplicationRequest(7, type), data -> answer[0] = data);
        return answer[0];
    }

    private static Intent tap(ComplicationData data) {
        // The shadow gives the intent the PendingIntent was built with, without sending it.
        Intent intent = shadowOf(data.getTapAction()).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String hhmm(long timeMs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMs);
        // Locale.ROOT keeps ASCII digits and %02d pads both fields, so 9:05 formats as "09:05",
        // the form the services' texts are compared against.
        return String.format(Locale.ROOT, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    @Test
    public void quickRecordComplicationsAnswerTheirTypesWithAutoRecordTaps() {
        ShortTextComplicationData quick = (ShortTextComplicationData) request(FlashMemoComplicationService.class, ComplicationType.SHORT_TEXT);
        assertEquals("闪念 · 轻点录音", quick.getText().getText().toString());
        Intent quickTap = tap(quick);
        // The default is false, so a missing extra fails the check.
        assertTrue(quickTap.getBooleanExtra("flashmemo_auto_record", false));
        assertEquals("watch_complication", quickTap.getStringExtra("flashmemo_origin"));
        // Asking for a second type checks that the same service answers it with a different data
        // class.
        assertTrue(request(FlashMemoComplicationService.class, ComplicationType.MONOCHROMATIC_IMAGE) instanceof MonochromaticImageComplicationData);

        ShortTextComplicationData rec = (ShortTextComplicationData) request(FlashMemoRecComplicationService.class, ComplicationType.SHORT_TEXT);
        assertEquals("REC", rec.getText().getText().toString());
        Intent recTap = tap(rec);
        assertEquals("com.qualelin.shannian.wear.action.QUICK_RECORD", recTap.getAction());
        assertTrue(recTap.getBooleanExtra("flashmemo_auto_record", false));
        assertEquals("watch_face_rec_complication", recTap.getStringExtra("flashmemo_origin"));
        assertTrue(request(FlashMemoRecComplicationService.class, ComplicationType.SMALL_IMAGE) instanceof SmallImageComplicationData);
    }

    @Test
    public void countAndReminderComplicationsShowTheStores() throws Exception {
        FlashMemoWearApp app = (FlashMemoWearApp) RuntimeEnvironment.getApplication();
        // Each take is an empty file with an empty hash and size 0, which is enough for the queue
        // to count it.
        for (String uuid : new String[]{"aaaa", "bbbb"}) {
            File wav = new File(app.getFilesDir(), "watch_" + uuid + ".wav");
            wav.getParentFile().mkdirs();
            wav.createNewFile();
            app.getPendingSyncStore().enqueue(new WatchAudioEnvelope(1, uuid, 1000L, 1, FlashCategory.MEMO, false,
                    "wav_pcm16_16k_mono", "", 0L, "galaxy_watch_test", "watch_app"), wav);
        }
        // next is an hour ahead. r2 falls two hours after that. r0 is a minute earlier but is the
        // only item whose last argument is true. The expected texts show r1 as the next reminder
        // and "+1" counting only r2, so r0 is left out.
        long next = System.currentTimeMillis() + 3_600_000L;
        app.getReminderCacheStore().applySnapshot(new WatchRemindersSnapshot(1L, 0L, Collections.emptyList(),
                List.of(new WatchReminderItem("r2", "交房租", FlashCategory.MEMO, next + 7_200_000L, "", false),
                        new WatchReminderItem("r1", "产品评审会议记录", FlashCategory.IDEA, next, "", false),
                        new WatchReminderItem("r0", "已办完", FlashCategory.IDEA, next - 60_000L, "", true)),
                3, 0L));

        ShortTextComplicationData count = (ShortTextComplicationData) request(FlashMemoCountComplicationService.class, ComplicationType.SHORT_TEXT);
        // The expected 05 matches the two queued takes plus the 3 passed in the snapshot, padded
        // to two digits.
        assertEquals("05 闪记", count.getText().getText().toString());
        String title = count.getTitle().getText().toString();
        // The day of month is joined as an int, so it is unpadded; building the pattern from the
        // current calendar lets the check pass on any date.
        assertTrue(title, title.matches("周[一二三四五六日] " + Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        // The count tap opens page 0, while the reminder tap below opens page 1.
        assertEquals(0, tap(count).getIntExtra("flashmemo_open_page", -1));

        LongTextComplicationData reminder = (LongTextComplicationData) request(FlashMemoReminderComplicationService.class, ComplicationType.LONG_TEXT);
        assertEquals("下条提醒 · " + hhmm(next) + "  +1", reminder.getTitle().getText().toString());
        assertEquals("产品评审会议记录", reminder.getText().getText().toString());
        Intent reminderTap = tap(reminder);
        assertEquals(1, reminderTap.getIntExtra("flashmemo_open_page", -1));
        assertEquals("watch_face_reminder_complication", reminderTap.getStringExtra("flashmemo_origin"));
        ShortTextComplicationData shortReminder = (ShortTextComplicationData) request(FlashMemoReminderComplicationService.class, ComplicationType.SHORT_TEXT);
        assertEquals(hhmm(next) + " +1", shortReminder.getText().getText().toString());
        // The short form cuts the 8-character title to its first 6.
        assertEquals("产品评审会议", shortReminder.getTitle().getText().toString());
    }

    @Test
    public void reminderComplicationWithoutRemindersOffersQuickRecord() {
        // Robolectric gives each test a fresh application, so no snapshot exists here and the
        // reminder source falls back to its quick-record text and tap.
        LongTextComplicationData empty = (LongTextComplicationData) request(FlashMemoReminderComplicationService.class, ComplicationType.LONG_TEXT);
        assertEquals("留声闪记", empty.getTitle().getText().toString());
        assertEquals("今日无待办 · 轻点闪录", empty.getText().getText().toString());
        Intent emptyTap = tap(empty);
        assertEquals("com.qualelin.shannian.wear.action.QUICK_RECORD", emptyTap.getAction());
        assertTrue(emptyTap.getBooleanExtra("flashmemo_auto_record", false));
    }

    @Test
    public void updateRequestReachesTheWatchFaceForEachDataSource() {
        FlashMemoWearApp app = (FlashMemoWearApp) RuntimeEnvironment.getApplication();
        // Earlier broadcasts are cleared so only those sent by requestAllComplicationUpdates are
        // collected.
        shadowOf(app).clearBroadcastIntents();

        ComplicationUpdateHelperKt.requestAllComplicationUpdates(app);

        List<String> providers = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Broadcasts with any other action are skipped.
            if (!"android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL".equals(intent.getAction())) continue;
            assertEquals("com.google.android.wearable.app", intent.getPackage());
            ComponentName provider = intent.getParcelableExtra("android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT");
            // The short class name is relative to the app package, hence the leading dot in the
            // expected names.
            providers.add(provider.getShortClassName());
        }
        // Comparing whole lists checks one broadcast per data source, in this exact order, with no
        // duplicates.
        assertEquals(List.of(".complication.FlashMemoRecComplicationService", ".complication.FlashMemoReminderComplicationService",
                ".complication.FlashMemoCountComplicationService", ".complication.FlashMemoComplicationService"), providers);
    }
}
