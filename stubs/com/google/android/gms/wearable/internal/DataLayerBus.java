// Stands in for the Play services process and the Bluetooth link: the Wear Data Layer between the endpoints open in this JVM.
package com.google.android.gms.wearable.internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.WearableListenerService;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import wearable.CapabilityNodes;
import wearable.SyncRequest;
import wearable.WatchDataEvent;
import wearchannel.WearNode;

/**
 * Each app that uses the Data Layer is one endpoint (one node). An app's code reaches its endpoint through the
 * Context it hands to {@code Wearable.get*Client}: the endpoint opened for that Context (or for a Context it wraps,
 * or for its application). Messages, channels and data items sent from one opened endpoint reach the listener
 * services of the others. An app whose Context has no opened endpoint is a lone node: it has no peers, its sends
 * fail with TARGET_NODE_NOT_CONNECTED as on a watch with no phone, and its data items stay with it.
 *
 * <p>A test that joins the two apps opens both ends with their own Context:
 * <pre>
 *   DataLayerBus.Endpoint phone = DataLayerBus.open(phoneContext, "Phone");   // listener services from the manifest
 *   DataLayerBus.Endpoint watch = DataLayerBus.open(watchContext, "Watch", Collections.emptyList());
 *   ...
 *   DataLayerBus.reset();
 * </pre>
 */
public final class DataLayerBus {
    public static final String ACTION_MESSAGE_RECEIVED = "com.google.android.gms.wearable.MESSAGE_RECEIVED";
    public static final String ACTION_DATA_CHANGED = "com.google.android.gms.wearable.DATA_CHANGED";
    public static final String ACTION_CHANNEL_EVENT = "com.google.android.gms.wearable.CHANNEL_EVENT";
    /** Play services' WearableStatusCodes.TARGET_NODE_NOT_CONNECTED. */
    public static final int TARGET_NODE_NOT_CONNECTED = 4000;

    private static final String TAG = "DataLayerBus";
    private static final List<Endpoint> endpoints = new CopyOnWriteArrayList<>();
    private static final List<Endpoint> lone = new CopyOnWriteArrayList<>();
    private static final Map<String, StoredItem> dataItems = new LinkedHashMap<>();
    private static final AtomicInteger requestIds = new AtomicInteger();
    private static final SecureRandom random = new SecureRandom();
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "WearableTasks");
        t.setDaemon(true);
        return t;
    });

    private DataLayerBus() {}

    /** One node: an app's Context, its listener services and its capabilities. */
    public static final class Endpoint {
        public final String nodeId;
        public final String displayName;
        public final Context context;
        /** null: the listener services are the app's services whose manifest filters match the event. */
        private final List<Class<? extends WearableListenerService>> listenerServices;
        private final Set<String> capabilities = new CopyOnWriteArraySet<>();
        private HandlerThread thread;
        private Handler handler;
        private final Map<Class<?>, WearableListenerService> services = new HashMap<>();

        Endpoint(Context context, String displayName, List<Class<? extends WearableListenerService>> listenerServices) {
            this.nodeId = String.format("%08x", random.nextInt());
            this.displayName = displayName;
            this.context = context;
            this.listenerServices = listenerServices == null ? null : new ArrayList<>(listenerServices);
            // Like Play services' wear.xml: the capabilities the app declares in its resources.
            int id = context.getResources().getIdentifier("android_wear_capabilities", "array", context.getPackageName());
            if (id != 0) capabilities.addAll(Arrays.asList(context.getResources().getStringArray(id)));
        }

        /** Advertises a capability of this node, as CapabilityClient.addLocalCapability does. */
        public Endpoint addCapability(String capability) {
            capabilities.add(capability);
            return this;
        }

        Node node() {
            return new WearNode(nodeId, displayName, true);
        }

        void deliver(String action, String sourceNodeId, String path, Consumer<WearableListenerService> callback) {
            synchronized (this) {
                if (thread == null) {
                    thread = new HandlerThread("WearableListenerService-" + displayName);
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
            handler.post(() -> {
                for (Class<? extends WearableListenerService> cls : listenerClasses(action, sourceNodeId, path)) {
                    try {
                        callback.accept(service(cls));
                    } catch (Throwable t) {
                        Log.e(TAG, "Listener " + cls.getName() + " failed on " + action + " " + path, t);
                    }
                }
            });
        }

        @SuppressWarnings("unchecked")
        private List<Class<? extends WearableListenerService>> listenerClasses(String action, String sourceNodeId, String path) {
            if (listenerServices != null) return listenerServices;
            List<Class<? extends WearableListenerService>> found = new ArrayList<>();
            Intent intent = new Intent(action, Uri.parse("wear://" + sourceNodeId + path)).setPackage(context.getPackageName());
            List<ResolveInfo> infos = context.getPackageManager().queryIntentServices(intent, 0);
            for (ResolveInfo info : infos) {
                try {
                    Class<?> cls = Class.forName(info.serviceInfo.name, true, context.getClassLoader());
                    if (WearableListenerService.class.isAssignableFrom(cls)) found.add((Class<? extends WearableListenerService>) cls);
                } catch (ClassNotFoundException e) {
                    Log.w(TAG, "Listener service class missing: " + info.serviceInfo.name);
                }
            }
            return found;
        }

        /** The app's listener service, created and attached to the app's Context on first use, then kept. */
        private WearableListenerService service(Class<? extends WearableListenerService> cls) throws Exception {
            WearableListenerService service = services.get(cls);
            if (service == null) {
                service = cls.getDeclaredConstructor().newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(service, context);
                service.onCreate();
                services.put(cls, service);
            }
            return service;
        }

        synchronized void shutDown() {
            if (thread == null) return;
            handler.post(() -> {
                for (WearableListenerService service : services.values()) service.onDestroy();
                services.clear();
            });
            thread.quitSafely();
        }
    }

    /** Opens an endpoint whose listener services are found from the app's manifest, like Play services does. */
    public static Endpoint open(Context context, String displayName) {
        return open(context, displayName, null);
    }

    /** Opens an endpoint whose events go to exactly these listener service classes (none: no listener). */
    public static Endpoint open(Context context, String displayName, List<Class<? extends WearableListenerService>> listenerServices) {
        Endpoint endpoint = new Endpoint(context, displayName, listenerServices);
        endpoints.add(endpoint);
        return endpoint;
    }

    public static void close(Endpoint endpoint) {
        if (endpoints.remove(endpoint) | lone.remove(endpoint)) endpoint.shutDown();
    }

    /** Closes every endpoint, lone ones too, and forgets every data item. */
    public static void reset() {
        for (Endpoint endpoint : endpoints) close(endpoint);
        for (Endpoint endpoint : lone) close(endpoint);
        synchronized (dataItems) {
            dataItems.clear();
        }
    }

    /** The endpoint of the app that owns this Context; a lone one for its application when none was opened. */
    public static synchronized Endpoint endpointFor(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (List<Endpoint> list : Arrays.asList(endpoints, lone)) {
            Endpoint found = find(list, context);
            if (found == null) found = find(list, app);
            if (found != null) return found;
        }
        Endpoint endpoint = new Endpoint(app, app.getPackageName(), null);
        lone.add(endpoint);
        return endpoint;
    }

    private static Endpoint find(List<Endpoint> list, Context context) {
        for (Context c = context; c != null; c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null) {
            for (Endpoint endpoint : list) {
                if (endpoint.context == c) return endpoint;
            }
        }
        return null;
    }

    /** Runs a Data Layer call on a background thread; the Task completes there. */
    public static <T> Task<T> submit(Callable<T> call) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(call.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private static Endpoint peer(Endpoint local, String nodeId) throws ApiException {
        if (!endpoints.contains(local)) throw notConnected(nodeId);
        for (Endpoint endpoint : endpoints) {
            if (endpoint.nodeId.equals(nodeId)) return endpoint;
        }
        throw notConnected(nodeId);
    }

    private static ApiException notConnected(String nodeId) {
        return new ApiException(new Status(TARGET_NODE_NOT_CONNECTED, "Target node " + nodeId + " is not connected"));
    }

    public static List<Node> connectedNodes(Endpoint local) {
        List<Node> nodes = new ArrayList<>();
        if (!endpoints.contains(local)) return nodes;
        for (Endpoint endpoint : endpoints) {
            if (endpoint != local) nodes.add(endpoint.node());
        }
        return nodes;
    }

    public static CapabilityInfo capability(Endpoint local, String capability, int nodeFilter) {
        if (capability == null || capability.isEmpty()) throw new IllegalArgumentException("capability must not be empty");
        Set<Node> nodes = new LinkedHashSet<>();
        if (endpoints.contains(local)) {
            for (Endpoint endpoint : endpoints) {
                boolean other = endpoint != local;
                if ((other || nodeFilter == CapabilityClient.FILTER_ALL) && endpoint.capabilities.contains(capability)) {
                    nodes.add(endpoint.node());
                }
            }
        }
        return new CapabilityNodes(capability, nodes);
    }

    public static Integer sendMessage(Endpoint local, String nodeId, String path, byte[] data) throws ApiException {
        Endpoint target = peer(local, nodeId);
        int requestId = requestIds.incrementAndGet();
        byte[] copy = data == null ? new byte[0] : data.clone();
        target.deliver(ACTION_MESSAGE_RECEIVED, local.nodeId, path,
                service -> service.onMessageReceived(new WatchDataEvent(requestId, path, copy, local.nodeId)));
        return requestId;
    }

    public static ChannelClient.Channel openChannel(Endpoint local, String nodeId, String path) throws ApiException {
        Endpoint target = peer(local, nodeId);
        ChannelLink link = new ChannelLink();
        String token = "chl:" + local.nodeId + ":" + requestIds.incrementAndGet();
        SyncRequest localEnd = new SyncRequest(token, target.nodeId, path, link, 0);
        SyncRequest remoteEnd = new SyncRequest(token, local.nodeId, path, link, 1);
        target.deliver(ACTION_CHANNEL_EVENT, local.nodeId, path, service -> service.onChannelOpened(remoteEnd));
        return localEnd;
    }

    public static InputStream inputStream(ChannelClient.Channel channel) {
        SyncRequest end = end(channel);
        return end.link.input(end.side);
    }

    public static OutputStream outputStream(ChannelClient.Channel channel) {
        SyncRequest end = end(channel);
        return end.link.output(end.side);
    }

    public static void closeChannel(ChannelClient.Channel channel) {
        end(channel).link.close();
    }

    private static SyncRequest end(ChannelClient.Channel channel) {
        if (!(channel instanceof SyncRequest)) throw new IllegalArgumentException("Not a Data Layer channel: " + channel);
        return (SyncRequest) channel;
    }

    public static DataItem putDataItem(Endpoint local, PutDataRequest request) {
        Uri uri = new Uri.Builder().scheme("wear").authority(local.nodeId).path(request.getUri().getPath()).build();
        byte[] data = request.getData() == null ? new byte[0] : request.getData().clone();
        StoredItem item = new StoredItem(uri, data);
        if (!endpoints.contains(local)) return item;
        StoredItem previous;
        synchronized (dataItems) {
            previous = dataItems.put(uri.toString(), item);
        }
        // As in Play services, writing the same bytes again raises no event.
        if (previous == null || !Arrays.equals(previous.data, data)) {
            String path = uri.getPath();
            DataEvent event = new StoredEvent(DataEvent.TYPE_CHANGED, item);
            for (Endpoint endpoint : endpoints) {
                endpoint.deliver(ACTION_DATA_CHANGED, local.nodeId, path,
                        service -> service.onDataChanged(new DataEventBuffer(Collections.singletonList(event))));
            }
        }
        return item;
    }

    /** Items at the uri's path (FILTER_LITERAL) or under it (FILTER_PREFIX), from the uri's node or, with no node, any; none for a lone node. */
    public static DataItemBuffer getDataItems(Endpoint local, Uri uri, int filterType) {
        String host = uri.getHost();
        String path = uri.getPath() == null ? "" : uri.getPath();
        List<DataItem> found = new ArrayList<>();
        if (!endpoints.contains(local)) return new DataItemBuffer(found);
        synchronized (dataItems) {
            for (StoredItem item : dataItems.values()) {
                if (host != null && !host.isEmpty() && !host.equals(item.uri.getHost())) continue;
                String itemPath = item.uri.getPath();
                boolean match = filterType == DataClient.FILTER_PREFIX ? itemPath.startsWith(path) : itemPath.equals(path);
                if (match) found.add(item);
            }
        }
        return new DataItemBuffer(found);
    }

    private static final class StoredItem implements DataItem {
        final Uri uri;
        final byte[] data;

        StoredItem(Uri uri, byte[] data) {
            this.uri = uri;
            this.data = data;
        }

        @Override public Uri getUri() {
            return uri;
        }

        @Override public byte[] getData() {
            return data.clone();
        }
    }

    private static final class StoredEvent implements DataEvent {
        final int type;
        final DataItem item;

        StoredEvent(int type, DataItem item) {
            this.type = type;
            this.item = item;
        }

        @Override public int getType() {
            return type;
        }

        @Override public DataItem getDataItem() {
            return item;
        }
    }
}
