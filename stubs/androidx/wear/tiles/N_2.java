// Stand-in for androidx.wear.tiles.TileService under its obfuscated name; the service itself is TileService.
package androidx.wear.tiles;

public abstract class N_2 extends TileService {
}
