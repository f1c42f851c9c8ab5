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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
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
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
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
 * <p>With the system property {@code datalayer.dir} set to a folder, every endpoint goes through that folder
 * (FolderBus), so apps in separate processes that name the same folder are joined; an app with no opened endpoint
 * then opens one for its application, named after its package.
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
    private static ScheduledExecutorService poller;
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
        /** The folder this node is joined through, or null when the bus is in memory. */
        private final File folder;
        private long touchedAt;

        Endpoint(Context context, String displayName, List<Class<? extends WearableListenerService>> listenerServices, File folder) {
            this.folder = folder;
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
            if (folder != null && endpoints.contains(this)) register();
            return this;
        }

        private void register() {
            try {
                FolderBus.writeNode(folder, nodeId, displayName, capabilities);
            } catch (IOException e) {
                Log.e(TAG, "Could not register node " + nodeId + " in " + folder, e);
            }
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
            if (folder != null) FolderBus.removeNode(folder, nodeId);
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
        Endpoint endpoint = new Endpoint(context, displayName, listenerServices, FolderBus.dir());
        endpoints.add(endpoint);
        if (endpoint.folder != null) {
            endpoint.register();
            startPolling();
        }
        return endpoint;
    }

    private static synchronized void startPolling() {
        if (poller != null) return;
        poller = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "DataLayerFolder");
            t.setDaemon(true);
            return t;
        });
        poller.scheduleWithFixedDelay(DataLayerBus::pollFolders, 50L, 50L, TimeUnit.MILLISECONDS);
    }

    /** Keeps each folder node's file fresh and hands its waiting events to its listener services. */
    private static void pollFolders() {
        long now = System.currentTimeMillis();
        for (Endpoint endpoint : endpoints) {
            if (endpoint.folder == null) continue;
            if (now - endpoint.touchedAt >= 1000L) {
                FolderBus.touchNode(endpoint.folder, endpoint.nodeId);
                endpoint.touchedAt = now;
            }
            for (byte[] event : FolderBus.take(endpoint.folder, endpoint.nodeId)) {
                try {
                    Event.decode(event).dispatch(endpoint);
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "Bad Data Layer event for " + endpoint.nodeId, e);
                }
            }
        }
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
        if (FolderBus.dir() != null) return open(app, app.getPackageName());
        Endpoint endpoint = new Endpoint(app, app.getPackageName(), null, null);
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

    /** The joined nodes as {id, name, comma-joined capabilities}; none when the local node is not joined. */
    private static List<String[]> joined(Endpoint local) {
        List<String[]> nodes = new ArrayList<>();
        if (!endpoints.contains(local)) return nodes;
        if (local.folder != null) return FolderBus.nodes(local.folder);
        for (Endpoint endpoint : endpoints) {
            nodes.add(new String[] {endpoint.nodeId, endpoint.displayName, String.join(",", endpoint.capabilities)});
        }
        return nodes;
    }

    private static void checkConnected(Endpoint local, String nodeId) throws ApiException {
        for (String[] node : joined(local)) {
            if (node[0].equals(nodeId)) return;
        }
        throw notConnected(nodeId);
    }

    /** Hands the event to the node: straight to its endpoint in memory, else into its inbox in the folder. */
    private static void post(Endpoint local, String nodeId, Event event) throws IOException {
        if (local.folder != null) {
            FolderBus.post(local.folder, nodeId, event.encode());
            return;
        }
        for (Endpoint endpoint : endpoints) {
            if (endpoint.nodeId.equals(nodeId)) event.dispatch(endpoint);
        }
    }

    private static ApiException notConnected(String nodeId) {
        return new ApiException(new Status(TARGET_NODE_NOT_CONNECTED, "Target node " + nodeId + " is not connected"));
    }

    public static List<Node> connectedNodes(Endpoint local) {
        List<Node> nodes = new ArrayList<>();
        for (String[] node : joined(local)) {
            if (!node[0].equals(local.nodeId)) nodes.add(new WearNode(node[0], node[1], true));
        }
        return nodes;
    }

    public static CapabilityInfo capability(Endpoint local, String capability, int nodeFilter) {
        if (capability == null || capability.isEmpty()) throw new IllegalArgumentException("capability must not be empty");
        Set<Node> nodes = new LinkedHashSet<>();
        for (String[] node : joined(local)) {
            boolean other = !node[0].equals(local.nodeId);
            if ((other || nodeFilter == CapabilityClient.FILTER_ALL) && Arrays.asList(node[2].split(",")).contains(capability)) {
                nodes.add(new WearNode(node[0], node[1], true));
            }
        }
        return new CapabilityNodes(capability, nodes);
    }

    public static Integer sendMessage(Endpoint local, String nodeId, String path, byte[] data) throws ApiException, IOException {
        checkConnected(local, nodeId);
        int requestId = requestIds.incrementAndGet();
        byte[] copy = data == null ? new byte[0] : data.clone();
        post(local, nodeId, new Event(Event.MESSAGE, local.nodeId, path, requestId, "", copy, null));
        return requestId;
    }

    /** Starts the activity in the node's app, as a remote activity start reaches the other device; only nodes in this JVM. */
    public static Void startRemoteActivity(Endpoint local, String nodeId, Intent intent) throws ApiException {
        checkConnected(local, nodeId);
        for (Endpoint endpoint : endpoints) {
            if (endpoint.nodeId.equals(nodeId)) {
                endpoint.context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return null;
            }
        }
        throw new ApiException(new Status(TARGET_NODE_NOT_CONNECTED, "Node " + nodeId + " is in another process"));
    }

    public static ChannelClient.Channel openChannel(Endpoint local, String nodeId, String path) throws ApiException, IOException {
        checkConnected(local, nodeId);
        String token = "chl-" + local.nodeId + "-" + requestIds.incrementAndGet() + "-" + String.format("%08x", random.nextInt());
        ChannelLink link = local.folder != null ? new ChannelLink(FolderBus.channelDir(local.folder, token)) : new ChannelLink();
        post(local, nodeId, new Event(Event.CHANNEL, local.nodeId, path, 0, token, new byte[0], link));
        return new SyncRequest(token, nodeId, path, link, 0);
    }

    public static InputStream inputStream(ChannelClient.Channel channel) {
        SyncRequest end = end(channel);
        return end.link.input(end.side);
    }

    public static OutputStream outputStream(ChannelClient.Channel channel) throws IOException {
        SyncRequest end = end(channel);
        return end.link.output(end.side);
    }

    public static void closeChannel(ChannelClient.Channel channel) throws IOException {
        end(channel).link.close();
    }

    private static SyncRequest end(ChannelClient.Channel channel) {
        if (!(channel instanceof SyncRequest)) throw new IllegalArgumentException("Not a Data Layer channel: " + channel);
        return (SyncRequest) channel;
    }

    public static DataItem putDataItem(Endpoint local, PutDataRequest request) throws IOException {
        Uri uri = new Uri.Builder().scheme("wear").authority(local.nodeId).path(request.getUri().getPath()).build();
        byte[] data = request.getData() == null ? new byte[0] : request.getData().clone();
        StoredItem item = new StoredItem(uri, data);
        if (!endpoints.contains(local)) return item;
        byte[] previous;
        if (local.folder != null) {
            previous = FolderBus.putItem(local.folder, uri.toString(), data);
        } else {
            synchronized (dataItems) {
                StoredItem before = dataItems.put(uri.toString(), item);
                previous = before == null ? null : before.data;
            }
        }
        // As in Play services, writing the same bytes again raises no event; every node, this one too, hears of a change.
        if (previous == null || !Arrays.equals(previous, data)) {
            for (String[] node : joined(local)) {
                post(local, node[0], new Event(Event.DATA, local.nodeId, uri.getPath(), 0, uri.toString(), data, null));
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
        List<StoredItem> all = new ArrayList<>();
        if (local.folder != null) {
            for (Map.Entry<String, byte[]> entry : FolderBus.items(local.folder).entrySet()) {
                all.add(new StoredItem(Uri.parse(entry.getKey()), entry.getValue()));
            }
        } else {
            synchronized (dataItems) {
                all.addAll(dataItems.values());
            }
        }
        for (StoredItem item : all) {
            if (host != null && !host.isEmpty() && !host.equals(item.uri.getHost())) continue;
            String itemPath = item.uri.getPath();
            boolean match = filterType == DataClient.FILTER_PREFIX ? itemPath.startsWith(path) : itemPath.equals(path);
            if (match) found.add(item);
        }
        return new DataItemBuffer(found);
    }

    /** A message, a channel opened, or a data item changed, on its way to a node. */
    private static final class Event {
        static final int MESSAGE = 1, CHANNEL = 2, DATA = 3;

        final int kind;
        final String source;
        final String path;
        final int requestId;
        /** The channel token, or the data item's uri. */
        final String key;
        final byte[] data;
        /** The channel's link when the bus is in memory. */
        final ChannelLink link;

        Event(int kind, String source, String path, int requestId, String key, byte[] data, ChannelLink link) {
            this.kind = kind;
            this.source = source;
            this.path = path;
            this.requestId = requestId;
            this.key = key;
            this.data = data;
            this.link = link;
        }

        byte[] encode() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (DataOutputStream out = new DataOutputStream(bytes)) {
                out.writeByte(kind);
                out.writeUTF(source);
                out.writeUTF(path);
                out.writeInt(requestId);
                out.writeUTF(key);
                out.writeInt(data.length);
                out.write(data);
            }
            return bytes.toByteArray();
        }

        static Event decode(byte[] bytes) throws IOException {
            try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
                int kind = in.readByte();
                String source = in.readUTF();
                String path = in.readUTF();
                int requestId = in.readInt();
                String key = in.readUTF();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                return new Event(kind, source, path, requestId, key, data, null);
            }
        }

        void dispatch(Endpoint target) {
            switch (kind) {
                case MESSAGE:
                    target.deliver(ACTION_MESSAGE_RECEIVED, source, path,
                            service -> service.onMessageReceived(new WatchDataEvent(requestId, path, data, source)));
                    break;
                case CHANNEL: {
                    ChannelLink channelLink = link != null ? link : new ChannelLink(FolderBus.channelDir(target.folder, key));
                    SyncRequest end = new SyncRequest(key, source, path, channelLink, 1);
                    target.deliver(ACTION_CHANNEL_EVENT, source, path, service -> service.onChannelOpened(end));
                    break;
                }
                case DATA: {
                    DataEvent event = new StoredEvent(DataEvent.TYPE_CHANGED, new StoredItem(Uri.parse(key), data));
                    target.deliver(ACTION_DATA_CHANGED, source, path,
                            service -> service.onDataChanged(new DataEventBuffer(Collections.singletonList(event))));
                    break;
                }
                default:
                    throw new IllegalArgumentException("Unknown Data Layer event " + kind);
            }
        }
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
