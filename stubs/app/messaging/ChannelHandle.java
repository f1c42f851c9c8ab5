// Stand-in for Flutter's MethodChannel under the name app.messaging.ChannelHandle (its method-channel role): x = invokeMethod; also the merged holder of AssistController's first-PCM handoff (gate, sink, lock, parked payload).
package app.messaging;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class ChannelHandle extends channel.ChannelHandle {
    /** Handoff role: the lock that guards pendingPayload, the gate that says the receiver is ready, and the sink. */
    public final Object lock = new Object();
    public Object readyGate;
    public Object sink;
    public Object pendingPayload;

    public ChannelHandle(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    /** The handoff role: no channel, a ready gate and a sink. */
    public ChannelHandle(Object readyGate, Object sink) {
        super(null, null);
        this.readyGate = readyGate;
        this.sink = sink;
    }

    public void x(String method, Object arguments, Object callback) {
        invokeMethod(method, arguments, (MethodChannel.Result) callback);
    }
}
