// Stand-in for androidx.wear.protolayout.expression.Fingerprint: the hash tree that mirrors a layout for diffing.
package fingerprint;

import java.util.ArrayList;
import java.util.List;

public final class LayoutFingerprint {
    private final int selfTypeValue;
    private int selfPropsValue;
    private int childNodesValue;
    private final List<LayoutFingerprint> childNodes = new ArrayList<>();

    public LayoutFingerprint(int selfTypeValue) {
        this.selfTypeValue = selfTypeValue;
    }

    /** Folds one written field: its number and the hash of its value. */
    public void record(int fieldNumber, int valueHash) {
        selfPropsValue = (selfPropsValue * 31 + fieldNumber) * 31 + valueHash;
    }

    /** The node's hash: its type, its own fields and its children. */
    public int aggregate() {
        return (selfTypeValue * 31 + selfPropsValue) * 31 + childNodesValue;
    }

    public void addChild(LayoutFingerprint child) {
        childNodes.add(child);
        childNodesValue = childNodesValue * 31 + child.aggregate();
    }

    /** The message form of this node and, recursively, its children. */
    public layout.NodeFingerprintMessage toProto() {
        androidx.wear.protolayout.protobuf.w_2 builder = layout.NodeFingerprintMessage.newBuilder();
        builder.c();
        layout.NodeFingerprintMessage node = (layout.NodeFingerprintMessage) builder.e;
        layout.NodeFingerprintMessage.setSelfTypeValue(node, selfTypeValue);
        layout.NodeFingerprintMessage.setSelfPropsValue(node, selfPropsValue);
        layout.NodeFingerprintMessage.setChildNodesValue(node, childNodesValue);
        for (LayoutFingerprint child : childNodes) {
            layout.NodeFingerprintMessage.addChildNode(node, child.toProto());
        }
        return (layout.NodeFingerprintMessage) builder.a();
    }
}
