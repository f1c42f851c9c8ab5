// Stands in for Play services' Node under the name the phone's node query uses (its display name as field name).
package nodes;

import com.google.android.gms.wearable.Node;

public class NodeInfo implements Node {
    private final String id;
    public final String name;
    private final boolean nearby;

    public NodeInfo(String id, String name, boolean nearby) {
        this.id = id;
        this.name = name;
        this.nearby = nearby;
    }

    @Override public String getId() {
        return id;
    }

    @Override public String getDisplayName() {
        return name;
    }

    @Override public boolean isNearby() {
        return nearby;
    }

    @Override public String toString() {
        return "Node{" + name + ", id=" + id + ", isNearby=" + nearby + "}";
    }
}
