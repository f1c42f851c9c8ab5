// Stand-in for androidx.wear.protolayout.ResourceBuilders.Resources: the wrapper around the resources message of a resources request.
package tilekit;

import layout.ResourcesMessage;

public final class TileResources {
    private final ResourcesMessage resources;

    public TileResources(ResourcesMessage resources) {
        this.resources = resources;
    }

    public ResourcesMessage toProto() {
        return resources;
    }
}
