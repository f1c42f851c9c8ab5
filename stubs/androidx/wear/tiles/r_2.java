// Stand-in for androidx.wear.tiles.TileBuilders.Tile: the wrapper around the tile message a tile request answers with.
package androidx.wear.tiles;

import tileproto.TileMessage;

public final class r_2 {
    private final TileMessage tile;

    public r_2(TileMessage tile) {
        this.tile = tile;
    }

    public TileMessage toProto() {
        return tile;
    }
}
