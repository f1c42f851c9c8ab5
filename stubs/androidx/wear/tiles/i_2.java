// Stand-in for androidx.wear.tiles.RequestBuilders.ResourcesRequest (the service never reads it).
package androidx.wear.tiles;

public final class i_2 {
}
