// Stands in for Play services' CapabilityInfo under the name the phone bridge uses.
package wearable;

import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;

import java.util.Collections;
import java.util.Set;

public final class CapabilityNodes implements CapabilityInfo {
    private final String name;
    private final Set<Node> nodes;

    public CapabilityNodes(String name, Set<Node> nodes) {
        this.name = name;
        this.nodes = Collections.unmodifiableSet(nodes);
    }

    @Override public String getName() {
        return name;
    }

    @Override public Set<Node> getNodes() {
        return nodes;
    }
}
