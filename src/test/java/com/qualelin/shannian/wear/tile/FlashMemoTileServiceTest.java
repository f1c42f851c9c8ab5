/*
 * Asks FlashMemoTileService for its tile through its binder, as the tile host does. It then
 * flattens the first timeline entry's layout into the texts list and the clickables map keyed by
 * id. launchIntent rebuilds, from a launch action's component and typed extras, the Intent the
 * renderer would start. One test seeds two queued takes and two reminders, then checks the texts
 * and the quick-record and reminders targets. The other checks the texts shown when nothing is
 * pending. JUnit builds a new instance per test, so texts and clickables start empty each time.
 */
package com.qualelin.shannian.wear.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.wear.tiles.TileService;
import androidx.wear.tiles.j_2;
import androidx.wear.tiles.r_2;

import app.tiles.layout.Clickable;
import app.tiles.layout.ComponentInfo;
import app.tiles.layout.LayoutContent;

import com.qualelin.shannian.wear.FlashMemoWearApp;
import com.qualelin.shannian.wear.MainActivity;
import com.qualelin.shannian.wear.model.FlashCategory;
import com.qualelin.shannian.wear.model.WatchAudioEnvelope;
import com.qualelin.shannian.wear.model.WatchReminderItem;
import com.qualelin.shannian.wear.model.WatchRemindersSnapshot;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layout.ExtraValueMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlashMemoTileServiceTest {
    private final List<String> texts = new ArrayList<>();
    private final Map<String, Clickable> clickables = new HashMap<>();

    /** Asks the service for its tile as the tile host does, and reads the texts and clickables of its layout. */
    private void requestTile() throws Exception {
        FlashMemoTileService service = Robolectric.setupService(FlashMemoTileService.class);
        TileService.TileProviderBinder binder =
                (TileService.TileProviderBinder) service.onBind(new Intent(TileService.ACTION_BIND_TILE_PROVIDER));
        // get() waits until the service has produced the tile.
        r_2 tile = (r_2) binder.requestTile(new j_2()).get();
        // The resources version is expected to be "2".
        assertEquals("2", tile.toProto().getResourcesVersion());
        walk(tile.toProto().getTimeline().getEntriesList().get(0).getLayout().getRoot());
    }

    private void walk(LayoutContent element) {
        // Only text, box and column elements are handled; any other kind is skipped along with its
        // children. A text is treated as a leaf.
        if (element.hasText()) {
            texts.add(element.getText().getText().getValue());
        } else if (element.hasBox()) {
            if (element.getBox().getModifiers().hasClickable()) {
                Clickable clickable = element.getBox().getModifiers().getClickable();
                // Clickables are keyed by id, so a repeated id keeps the last one walked.
                clickables.put(clickable.getId(), clickable);
            }
            for (LayoutContent child : element.getBox().getContentsList()) walk(child);
        } else if (element.hasColumn()) {
            for (LayoutContent child : element.getColumn().getContentsList()) walk(child);
        }
    }

    /** The intent the tile renderer starts for a clickable's launch action. */
    private static Intent launchIntent(Clickable clickable) {
        ComponentInfo activity = clickable.getOnClick().getLaunchAction().getActivity();
        Intent intent = new Intent().setClassName(activity.getPackageName(), activity.getClassName());
        // Raw Map.Entry casts read each extra. Every kind the value carries (boolean, origin or
        // page) is put under the entry's key.
        for (Object entry : activity.getKeyToExtraMap().entrySet()) {
            String key = (String) ((Map.Entry) entry).getKey();
            ExtraValueMessage value = (ExtraValueMessage) ((Map.Entry) entry).getValue();
            if (value.hasBooleanExtra()) intent.putExtra(key, value.getBooleanExtra().getValue());
            if (value.hasOriginExtra()) intent.putExtra(key, value.getOriginExtra().getValue());
            if (value.hasPageExtra()) intent.putExtra(key, value.getPageExtra().getValue());
        }
        return intent;
    }

    private static void enqueueRecording(FlashMemoWearApp app, String uuid) throws Exception {
        // Each take is an empty file with an empty hash and size 0, enough for the queue to count
        // it.
        File wav = new File(app.getFilesDir(), "watch_" + uuid + ".wav");
        wav.getParentFile().mkdirs();
        wav.createNewFile();
        app.getPendingSyncStore().enqueue(new WatchAudioEnvelope(1, uuid, 1000L, 1, FlashCategory.MEMO, false,
                "wav_pcm16_16k_mono", "", 0L, "galaxy_watch_test", "watch_app"), wav);
    }

    @Test
    public void tileShowsPendingCountNextReminderAndQuickRecord() throws Exception {
        FlashMemoWearApp app = (FlashMemoWearApp) RuntimeEnvironment.getApplication();
        enqueueRecording(app, "aaaa");
        enqueueRecording(app, "bbbb");
        // r1 is at soon and r2 a minute later, though r1 is listed second; the tile is expected to
        // show r1's friendly time with its title cut to 6 characters.
        long soon = System.currentTimeMillis() + 3_600_000L;
        app.getReminderCacheStore().applySnapshot(new WatchRemindersSnapshot(1L, 0L, Collections.emptyList(),
                List.of(new WatchReminderItem("r2", "交房租", FlashCategory.MEMO, soon + 60_000L, "明天 08:00", false),
                        new WatchReminderItem("r1", "产品评审会议记录", FlashCategory.IDEA, soon, "今天 14:30", false)),
                3, 0L));

        requestTile();

        // The pending count 2 comes from the two takes queued above.
        assertTrue(texts.toString(), texts.contains("VU · 待同步 2 条"));
        assertTrue(texts.toString(), texts.contains("● 今天 14:30 产品评审会议"));
        Intent record = launchIntent(clickables.get("tile_quick_record"));
        assertEquals(MainActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(app.getPackageName(), record.getComponent().getPackageName());
        assertTrue(record.getBooleanExtra("flashmemo_auto_record", false));
        assertEquals("wear_tile", record.getStringExtra("flashmemo_origin"));
        Intent reminders = launchIntent(clickables.get("tile_open_reminders"));
        assertEquals(1, reminders.getIntExtra("flashmemo_open_page", -1));
    }

    @Test
    public void tileWithNothingPendingShowsEmptyTexts() throws Exception {
        // With nothing seeded, the fresh application's stores give the tile its empty-state texts.
        requestTile();

        assertTrue(texts.toString(), texts.contains("留声闪记 · VU"));
        assertTrue(texts.toString(), texts.contains("● 暂无即将提醒"));
    }
}
