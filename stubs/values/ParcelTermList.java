// Stand-in for DimensionBuilders.EmProp of ProtoLayout (the wrapper around an em value), used for its text form.
package values;

import app.tiles.layout.ParcelFileHolder;

public final class ParcelTermList {
    private final int kind;
    private final ParcelFileHolder proto;

    public ParcelTermList(int kind, ParcelFileHolder proto) {
        this.kind = kind;
        this.proto = proto;
    }

    @Override
    public String toString() {
        return "EmProp{value=" + proto.getValue() + "}";
    }
}
