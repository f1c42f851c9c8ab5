/*
 * Runs one of three wearable-bridge queries and posts the result to the UI thread, where the
 * MethodChannel.Result is answered. Modes 0 and 1 load incoming audio records or pending actions through
 * IxraNoHelper, turn any thrown error into an empty list, and reply through
 * ResultDispatchTask. The default mode asks a channel client for connected nodes and replies with
 * a status map through TaskRunnable. The three-argument constructor always selects the node query;
 * the four-argument one takes the mode from its caller.
 */
package app.assist3;

import android.app.Activity;
import android.content.Context;

import com.qualelin.shannian.MainActivity;
import com.qualelin.shannian.IxraNoService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import adapters.FutureAdapter;
import api.ShortcutHost;
import app.tasks.TaskRunnable;
import app.ixrano.IxraNoHelper;
import blocking.AudioMonitor;
import io.flutter.plugin.common.MethodChannel;
import collections.CollectionUtils;
import collections.EmptyList;
import collections.MapUtils;
import common.ChannelCallbacks;
import common.ChannelTimeoutFactory;
import futures.ChannelFuture;
import handles.ChannelHandle;
import nodes.AudioChannelClient;
import nodes.NodeInfo;
import nodes.NodeRequest;
import pairs.KeyValue;
import settings.ChannelClock;
import wearable.ChannelConfig;
import wearable.ChannelRegistry;

public final class NodeQueryTask implements Runnable {
    /** Marks a call that threw. */
    private static final Object FAILED = new Object();
    public final int mode;
    public final Context context;
    public final MainActivity activity;
    public final MethodChannel.Result callback;

    /**
     * Fixes mode 2, which falls to the default branch of run, so tasks built this way always
     * perform the node query.
     */
    public NodeQueryTask(Context context, MainActivity activity, MethodChannel.Result methodResult) {
        this.mode = 2;
        this.context = context;
        this.activity = activity;
        this.callback = methodResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Activity activity = this.activity;
                Context context = this.context;
                MethodChannel.Result methodResult = this.callback;
                ChannelHandle channelHandle = MainActivity.channelHandle;
                Object recordsResult;
                try {
                    Object companion = IxraNoService.Companion;
                    Intrinsics.checkNotNull(context);
                    // Catching around the call turns any Throwable into a failure value
                    // instead of letting it escape run; the next line maps that failure to an
                    // empty list.
                    recordsResult = IxraNoHelper.loadIncomingAudio(context);
                } catch (Throwable error) {
                    recordsResult = FAILED;
                }
                List records = (List) (recordsResult == FAILED ? EmptyList.INSTANCE : recordsResult);
                // The caller receives a list in every case, empty when loading failed.
                activity.runOnUiThread(new ResultDispatchTask(methodResult, records, 1));
                return;
            case 1:
                Activity activity2 = this.activity;
                Context context2 = this.context;
                MethodChannel.Result methodResult2 = this.callback;
                ChannelHandle channelHandle2 = MainActivity.channelHandle;
                Object eventsResult;
                try {
                    Object companion = IxraNoService.Companion;
                    Intrinsics.checkNotNull(context2);
                    // Same pattern as mode 0: a thrown error becomes an empty pending-action list
                    // rather than a missing reply.
                    eventsResult = IxraNoHelper.loadPendingActions(context2);
                } catch (Throwable error) {
                    eventsResult = FAILED;
                }
                List events = (List) (eventsResult == FAILED ? EmptyList.INSTANCE : eventsResult);
                activity2.runOnUiThread(new ResultDispatchTask(methodResult2, events, 0));
                return;
            default:
                Context context3 = this.context;
                Activity activity3 = this.activity;
                MethodChannel.Result methodResult3 = this.callback;
                ChannelHandle channelHandle3 = MainActivity.channelHandle;
                Object companion3 = IxraNoService.Companion;
                Intrinsics.checkNotNull(context3);
                Map status;
                try {
                    ChannelClock channelClock = ChannelClock.instance;
                    ShortcutHost shortcutHost = ChannelRegistry.host;
                    ChannelConfig channelConfig = ChannelConfig.instance;
                    // A fresh channel client is built on each run from the shared clock, host and
                    // config singletons; only its callbacks are kept, and the node request is
                    // registered on them before the future is created from it.
                    ChannelCallbacks channelCallbacks = new AudioChannelClient(context3, shortcutHost, channelConfig, channelClock).callbacks;
                    NodeRequest nodeRequest = new NodeRequest(channelCallbacks, 0);
                    channelCallbacks.register(nodeRequest);
                    ChannelFuture channelFutureCreate = FutureAdapter.create(nodeRequest, new ChannelTimeoutFactory(18));
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    // Waits at most 5 seconds for the connected node list.
                    List listAwait = (List) AudioMonitor.await(channelFutureCreate, 5L);
                    Intrinsics.checkNotNull(listAwait);
                    // Status comes straight from the awaited list: two nodes named watch-a and
                    // watch-b give connected true, nodeCount 2 and nodeNames [watch-a, watch-b],
                    // while an empty list gives connected false and nodeCount 0.
                    KeyValue connected = new KeyValue("connected", Boolean.valueOf(!listAwait.isEmpty()));
                    KeyValue nodeCount = new KeyValue("nodeCount", Integer.valueOf(listAwait.size()));
                    ArrayList nodeNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(listAwait));
                    Iterator iterator = listAwait.iterator();
                    while (iterator.hasNext()) {
                        nodeNames.add(((NodeInfo) iterator.next()).name);
                    }
                    status = MapUtils.mapOfPairs(connected, nodeCount, new KeyValue("nodeNames", nodeNames));
                } catch (Throwable error) {
                    // Any failure, including one thrown while awaiting, gives the same map shape
                    // with connected false, nodeCount 0 and no names, plus an error entry; with no
                    // message the text falls back to the simple class name, so a message-less
                    // IllegalStateException yields IllegalStateException.
                    String message = error.getMessage();
                    String errorText = message == null ? error.getClass().getSimpleName() : message;
                    status = MapUtils.mapOfPairs(new KeyValue("connected", Boolean.FALSE), new KeyValue("nodeCount", 0), new KeyValue("nodeNames", EmptyList.INSTANCE), new KeyValue("error", errorText));
                }
                activity3.runOnUiThread(new TaskRunnable(methodResult3, 14, status));
                return;
        }
    }

    /**
     * Used for modes 0 and 1; the activity-first argument order is what keeps this constructor
     * apart from the three-argument one.
     */
    public NodeQueryTask(MainActivity activity, Context context, MethodChannel.Result methodResult, int i) {
        this.mode = i;
        this.activity = activity;
        this.context = context;
        this.callback = methodResult;
    }
}
