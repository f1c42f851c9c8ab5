// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor: the engine's messenger, routing method calls by channel name; no Dart runs.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls that "Dart" sends (callFromDart) reach the native handler registered for their channel.
 * Native calls to Dart (invokeMethod) reach the Dart-side handler registered with
 * setDartMethodCallHandler; without one they are answered notImplemented, as an engine whose
 * Dart side has no handler answers. Every native call to Dart is kept in callsToDart.
 */
public class DartExecutor implements BinaryMessenger {

    /** Stand-in for DartExecutor.DartEntrypoint: the bundle path and the Dart function to run. */
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        @Override
        public String toString() {
            return "DartEntrypoint( bundle path: " + pathToBundle + ", function: " + dartEntrypointFunctionName + " )";
        }
    }

    /** One call that native code sent to Dart, with the reply Dart gave (notImplemented without a handler). */
    public static final class CallToDart {
        public final String channel;
        public final MethodCall call;
        public final boolean handled;
        public final DartReply reply;

        CallToDart(String channel, MethodCall call, boolean handled, DartReply reply) {
            this.channel = channel;
            this.call = call;
            this.handled = handled;
            this.reply = reply;
        }

        @Override
        public String toString() {
            return channel + " " + call.method + "(" + call.arguments + ") -> " + reply;
        }
    }

    private static final List<DartExecutor> live = new CopyOnWriteArrayList<>();

    private final Map<String, MethodChannel.MethodCallHandler> nativeHandlers = new ConcurrentHashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new ConcurrentHashMap<>();
    private final List<CallToDart> callsToDart = Collections.synchronizedList(new ArrayList<>());
    private volatile DartEntrypoint entrypoint;
    private volatile List<String> entrypointArgs;

    public DartExecutor() {
        live.add(this);
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        executeDartEntrypoint(dartEntrypoint, null);
    }

    /** Records the entry point; like the real executor it runs once per engine. */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
        if (entrypoint != null) {
            return;
        }
        entrypoint = dartEntrypoint;
        entrypointArgs = dartEntrypointArgs;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public DartEntrypoint getEntrypoint() {
        return entrypoint;
    }

    public List<String> getEntrypointArgs() {
        return entrypointArgs;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            nativeHandlers.remove(channel);
        } else {
            nativeHandlers.put(channel, handler);
        }
    }

    @Override
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result callback) {
        MethodCall sent = new MethodCall(call.method, StandardValues.decode(call.arguments));
        MethodChannel.MethodCallHandler dart = dartHandlers.get(channel);
        DartReply reply = new DartReply(callback);
        callsToDart.add(new CallToDart(channel, sent, dart != null, reply));
        if (dart == null) {
            reply.notImplemented();
        } else {
            dart.onMethodCall(sent, reply);
        }
    }

    /** The engine is gone: its handlers are dropped and it leaves the live list. */
    public void onEngineDestroyed() {
        nativeHandlers.clear();
        dartHandlers.clear();
        live.remove(this);
    }

    // ---- Playing the Dart side (starts, tries, tests) ----

    /** The executors of the engines alive now, oldest first. */
    public static List<DartExecutor> liveExecutors() {
        return new ArrayList<>(live);
    }

    /** The first live executor that has a native handler on channel, or null. */
    public static DartExecutor withNativeHandler(String channel) {
        for (DartExecutor executor : live) {
            if (executor.hasNativeHandler(channel)) {
                return executor;
            }
        }
        return null;
    }

    public boolean hasNativeHandler(String channel) {
        return nativeHandlers.containsKey(channel);
    }

    /**
     * Sends a call from Dart on channel to the native handler registered for it, on the calling
     * thread, and returns its reply (it may still be pending when the handler answers later). No
     * handler gives notImplemented; a handler that throws gives error("error", message, stack
     * trace), as MethodChannel does.
     */
    public DartReply callFromDart(String channel, String method, Object arguments) {
        DartReply reply = new DartReply();
        MethodChannel.MethodCallHandler handler = nativeHandlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return reply;
        }
        try {
            handler.onMethodCall(new MethodCall(method, StandardValues.decode(arguments)), reply);
        } catch (RuntimeException e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            if (!reply.isDone()) {
                reply.error("error", e.getMessage(), trace.toString());
            }
        }
        return reply;
    }

    /** Registers (or with null removes) the Dart-side handler for native calls on channel. */
    public void setDartMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }

    /** The calls native code has sent to Dart, oldest first. */
    public List<CallToDart> getCallsToDart() {
        synchronized (callsToDart) {
            return new ArrayList<>(callsToDart);
        }
    }

    /** The calls native code has sent to Dart on channel, oldest first. */
    public List<CallToDart> getCallsToDart(String channel) {
        List<CallToDart> out = new ArrayList<>();
        for (CallToDart c : getCallsToDart()) {
            if (c.channel.equals(channel)) {
                out.add(c);
            }
        }
        return out;
    }
}
