// Stands in for Play services' Node under the name the phone bridge helper uses (id).
package wearchannel;

import nodes.NodeInfo;

public final class WearNode extends NodeInfo {
    public WearNode(String id, String name, boolean nearby) {
        super(id, name, nearby);
    }
}
