/*
 * Runs the phone's MainActivity against a watch node on DataLayerBus and checks each direction of
 * the watch bridge: recordings over a channel, reminder actions and requests as messages, and
 * reminder snapshots as data items. setUp opens the phone and watch endpoints, each on its own
 * context, and registers FakeWatch as the watch's listener, so what the phone sends lands in
 * FakeWatch's static lists. The watch side of each exchange runs on a worker thread through
 * watch(). waitFor idles the main looper until the phone has reacted and Dart has been told on
 * MainActivity's channels.
 */
package com.qualelin.shannian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Looper;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.android.gms.wearable.internal.DataLayerBus;
import com.qualelin.shannian.wear.model.AudioChannelFraming;
import com.qualelin.shannian.wear.model.FlashCategory;
import com.qualelin.shannian.wear.model.WatchAudioEnvelope;
import com.qualelin.shannian.wear.model.WatchReminderAction;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartReply;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone's watch bridge against a watch played on the Data Layer. */
@RunWith(RobolectricTestRunner.class)
public class WatchBridgeTest {

    /** The watch's listener service: keeps what reaches the watch. */
    public static final class FakeWatch extends WearableListenerService {
        /**
         * Static because the test never holds the service instance. Copy-on-write lists can be
         * appended and read from different threads without locking.
         */
        static final List<String[]> messages = new CopyOnWriteArrayList<>();
        static final List<String[]> dataItems = new CopyOnWriteArrayList<>();

        @Override public void onMessageReceived(MessageEvent event) {
            // Each message is kept as its path and its UTF-8 payload, which the ack test parses as
            // JSON.
            messages.add(new String[] {event.getPath(), new String(event.getData(), java.nio.charset.StandardCharsets.UTF_8)});
        }

        @Override public void onDataChanged(DataEventBuffer events) {
            for (DataEvent event : events) {
                // Each changed item is kept as its URI path and its reminders_json string.
                dataItems.add(new String[] {event.getDataItem().getUri().getPath(),
                        DataMapItem.fromDataItem(event.getDataItem()).getDataMap().getString("reminders_json")});
            }
        }
    }

    private Application app;
    private ContextWrapper watchContext;
    private DataLayerBus.Endpoint phone;
    private DartExecutor dart;

    @Before
    public void setUp() {
        // The lists are static, so entries from an earlier test are cleared first.
        FakeWatch.messages.clear();
        FakeWatch.dataItems.clear();
        app = RuntimeEnvironment.getApplication();
        // The activity is built from the app's own launch intent, and its Flutter engine's
        // executor records each call to Dart.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        dart = activity.getFlutterEngine().getDartExecutor();
        // The phone endpoint is opened on the Application; its nodeId is where the watch addresses
        // messages and channels.
        phone = DataLayerBus.open(app, "Phone");
        // The watch gets a separate ContextWrapper, and Wearable clients built on watchContext act
        // as the watch.
        watchContext = new ContextWrapper(app);
        // The watch node, named "Galaxy Watch", advertises flashmemo_wear_watch and hands what
        // reaches it to FakeWatch; getWatchStatus later reports this name.
        DataLayerBus.open(watchContext, "Galaxy Watch", Collections.singletonList(FakeWatch.class))
                .addCapability("flashmemo_wear_watch");
    }

    @After
    public void tearDown() {
        // Resets the bus so the nodes opened in setUp don't carry into the next test.
        DataLayerBus.reset();
    }

    @Test
    public void watchAudioIsStagedAndDartToldAndABadChecksumStagesNothing() throws Exception {
        // The 44-byte header stays zero and the 3200-byte body counts up, so the bytes and their
        // digest are the same on every run.
        byte[] wav = new byte[44 + 3200];
        for (int i = 44; i < wav.length; i++) wav[i] = (byte) i;
        // The checksum covers the whole file, header included, as lowercase hex from hex().
        String sha = hex(MessageDigest.getInstance("SHA-256").digest(wav));
        String uuid = "0f8fad5b-d9cb-469f-a165-70867728950e";

        // This envelope's size and checksum match the bytes sent, so this recording is the one
        // that is accepted.
        sendAudio(new WatchAudioEnvelope(1, uuid, 1700000000000L, 1, FlashCategory.IDEA, true,
                "wav_pcm16_16k_mono", sha, wav.length, "galaxy_watch_wearos", "watch_app"), wav);
        File dir = new File(app.getFilesDir(), "watch_incoming");
        // Staging ends with one onWatchAudioReceived call to Dart, describing the file written as
        // watch_incoming/<uuid>.wav beside a <uuid>.json record.
        waitFor(() -> !dart.getCallsToDart(MainActivity.WATCH_CHANNEL).isEmpty());
        DartExecutor.CallToDart told = dart.getCallsToDart(MainActivity.WATCH_CHANNEL).get(0);
        assertEquals("onWatchAudioReceived", told.call.method);
        Map<?, ?> staged = (Map<?, ?>) told.call.arguments;
        assertEquals(uuid, staged.get("syncUuid"));
        assertEquals("idea", staged.get("category"));
        assertEquals(sha, staged.get("audioSha256"));
        assertEquals(new File(dir, uuid + ".wav").getAbsolutePath(), staged.get("audioPath"));
        assertEquals(wav.length, new File(dir, uuid + ".wav").length());
        assertEquals(1700000000000L, staged.get("createdAtMs"));
        assertTrue(new File(dir, uuid + ".json").isFile());

        String other = "7c9e6679-7425-40de-944b-e07fc1f90ae7";
        // The second checksum replaces every occurrence of its first hex digit with 'a', or with
        // 'b' if that digit was 'a', so it can't equal the real digest; "3f3e…" becomes "afae…".
        sendAudio(new WatchAudioEnvelope(1, other, 1700000000000L, 1, FlashCategory.MEMO, true,
                "wav_pcm16_16k_mono", sha.replace(sha.charAt(0), sha.charAt(0) == 'a' ? 'b' : 'a'), wav.length,
                "galaxy_watch_wearos", "watch_app"), wav);
        // sendAudio returns only after the phone has closed the channel, so one idle is enough.
        // The rejected recording tells Dart nothing and writes no file, leaving only the first
        // uuid's two files.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dart.getCallsToDart(MainActivity.WATCH_CHANNEL).size());
        String[] left = dir.list();
        assertEquals(2, left.length);
        for (String name : left) assertTrue(name, name.startsWith(uuid));
    }

    @Test
    public void reminderActionIsStoredAckedAndReportedOnce() throws Exception {
        // The action names note-42 and carries an actionId; the same bytes are sent twice to test
        // a repeat.
        byte[] action = WatchReminderAction.Companion.create("note-42", "complete", 1700000001000L,
                "5d1a8e2c-0000-4000-8000-00000000a001", null).toJsonBytes();
        watch(() -> Tasks.await(Wearable.getMessageClient(watchContext)
                .sendMessage(phone.nodeId, "/flashmemo/reminder_action/v1", action)));
        // Waiting for each ack before sending again keeps the two deliveries in order.
        waitFor(() -> FakeWatch.messages.size() == 1);
        watch(() -> Tasks.await(Wearable.getMessageClient(watchContext)
                .sendMessage(phone.nodeId, "/flashmemo/reminder_action/v1", action)));
        waitFor(() -> FakeWatch.messages.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();

        // Both deliveries are acked ok with the same actionId, yet only one pending file is stored
        // and Dart is told once, so a repeated actionId is acked without being recorded again.
        for (String[] ack : FakeWatch.messages) {
            assertEquals("/flashmemo/reminder_action_ack/v1", ack[0]);
            JSONObject json = new JSONObject(ack[1]);
            assertEquals("5d1a8e2c-0000-4000-8000-00000000a001", json.getString("actionId"));
            assertEquals("ok", json.getString("status"));
        }
        assertEquals(1, new File(app.getFilesDir(), "watch_pending_actions").list().length);
        List<DartExecutor.CallToDart> told = dart.getCallsToDart(MainActivity.WATCH_CHANNEL);
        assertEquals(1, told.size());
        assertEquals("onWatchReminderAction", told.get(0).call.method);
        assertEquals("note-42", ((Map<?, ?>) told.get(0).call.arguments).get("syncUuid"));

        // drainPendingWatchActions hands Dart the stored actions as a list of maps; actedAtMs is
        // the timestamp the action was created with.
        DartReply drained = dart.callFromDart(MainActivity.WATCH_CHANNEL, "drainPendingWatchActions", null);
        waitFor(drained::isDone);
        Map<?, ?> pending = (Map<?, ?>) ((List<?>) drained.getResult()).get(0);
        assertEquals(1700000001000L, ((Number) pending.get("actedAtMs")).longValue());
        assertFalse(pending.containsKey(""));
    }

    @Test
    public void pushWatchRemindersPutsTheSnapshotItemAndARequestReachesDart() throws Exception {
        String snapshot = "{\"snapshotRev\":3,\"reminders\":[]}";
        // The snapshot goes in as a JSON string under snapshotJson, and the reply is TRUE once it
        // is handled.
        DartReply reply = dart.callFromDart(MainActivity.WATCH_CHANNEL, "pushWatchReminders",
                Collections.singletonMap("snapshotJson", snapshot));
        waitFor(reply::isDone);
        assertEquals(Boolean.TRUE, reply.getResult());
        // The phone puts it as a data item at /flashmemo/reminders/v1 whose reminders_json is the
        // string unchanged.
        waitFor(() -> !FakeWatch.dataItems.isEmpty());
        assertEquals("/flashmemo/reminders/v1", FakeWatch.dataItems.get(0)[0]);
        assertEquals(snapshot, FakeWatch.dataItems.get(0)[1]);

        // An empty message on the request path is reported to Dart as onWatchRemindersRequested on
        // GENERAL_CHANNEL, not WATCH_CHANNEL.
        watch(() -> Tasks.await(Wearable.getMessageClient(watchContext)
                .sendMessage(phone.nodeId, "/flashmemo/reminders/request/v1", new byte[0])));
        waitFor(() -> !dart.getCallsToDart(MainActivity.GENERAL_CHANNEL).isEmpty());
        assertEquals("onWatchRemindersRequested", dart.getCallsToDart(MainActivity.GENERAL_CHANNEL).get(0).call.method);
    }

    @Test
    public void getWatchStatusReportsTheConnectedWatch() throws Exception {
        // Status lists only the watch: nodeCount is 1 and the name is the one given to its
        // endpoint in setUp, so the phone's own node isn't counted.
        DartReply reply = dart.callFromDart(MainActivity.WATCH_CHANNEL, "getWatchStatus", null);
        waitFor(reply::isDone);
        Map<?, ?> status = (Map<?, ?>) reply.getResult();
        assertEquals(Boolean.TRUE, status.get("connected"));
        assertEquals(1, status.get("nodeCount"));
        assertEquals(Collections.singletonList("Galaxy Watch"), status.get("nodeNames"));
    }

    /** As the watch's sync sends one recording: a channel, the framed envelope and WAV, then the phone closes it. */
    private void sendAudio(WatchAudioEnvelope envelope, byte[] wav) throws Exception {
        watch(() -> {
            ChannelClient client = Wearable.getChannelClient(watchContext);
            ChannelClient.Channel channel = Tasks.await(client.openChannel(phone.nodeId, "/flashmemo/audio/v1"));
            try (OutputStream out = Tasks.await(client.getOutputStream(channel))) {
                // writeFrame writes the envelope and then the WAV; closing the output stream at
                // the end of the try block ends what the phone reads.
                AudioChannelFraming.INSTANCE.writeFrame(out, envelope, new ByteArrayInputStream(wav));
            }
            // Reading the input to its end blocks until the phone closes the channel, so sendAudio
            // returns only after the phone is done with the recording.
            InputStream in = Tasks.await(client.getInputStream(channel));
            while (in.read() >= 0) { }
            return null;
        });
    }

    /** Runs the watch's side off the main thread, as Tasks.await requires. */
    private static <T> T watch(Callable<T> work) throws Exception {
        // get() blocks until the work finishes and rethrows a failure inside it wrapped in
        // ExecutionException, so a failed send fails the test.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times with a 10 ms sleep, about ten seconds, and idles the main looper
        // each round so callbacks posted from other threads run.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        // Two lowercase digits per byte. %x on a negative byte gives its unsigned value, so (byte)
        // -1 becomes "ff", and a SHA-256 digest gives 64 characters.
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }
}
