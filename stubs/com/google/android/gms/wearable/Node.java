// Stands in for Play services' com.google.android.gms.wearable.Node: a device in the Wear network.
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    String getDisplayName();

    boolean isNearby();
}
