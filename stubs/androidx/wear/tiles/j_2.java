// Stand-in for androidx.wear.tiles.RequestBuilders.TileRequest (the service never reads it).
package androidx.wear.tiles;

public final class j_2 {
}
