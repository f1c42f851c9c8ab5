// Stand-in for androidx.wear.protolayout.expression.Fingerprint: the hash tree that mirrors a layout for diffing.
package fingerprint;

import java.util.ArrayList;
import java.util.Collections;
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

    public int getSelfTypeValue() {
        return selfTypeValue;
    }

    public int getSelfPropsValue() {
        return selfPropsValue;
    }

    public int getChildNodesValue() {
        return childNodesValue;
    }

    public List<LayoutFingerprint> getChildNodes() {
        return Collections.unmodifiableList(childNodes);
    }
}
