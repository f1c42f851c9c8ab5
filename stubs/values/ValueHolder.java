// Stand-in for DimensionBuilders.SpProp of ProtoLayout (the wrapper around an sp value), used for its text form.
package values;

import app.tiles.layout.FloatValue;

public final class ValueHolder {
    private final int kind;
    private final FloatValue proto;

    public ValueHolder(int kind, FloatValue proto, Object fingerprint) {
        this.kind = kind;
        this.proto = proto;
    }

    public FloatValue toProto() {
        return proto;
    }

    @Override
    public String toString() {
        return "SpProp{value=" + proto.getValue() + "}";
    }
}
