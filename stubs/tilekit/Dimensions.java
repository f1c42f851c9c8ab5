// Stand-in for ProtoLayout's DimensionBuilders: expand(), wrap(), dp(value) and sp(value), each a built value with its fingerprint.
package tilekit;

import app.tiles.layout.DimensionProp;
import app.tiles.layout.ExpandedDimensionProp;
import app.tiles.layout.FloatValue;
import app.tiles.layout.WrappedDimensionProp;
import app.work.storage.ProtoHolder;
import androidx.wear.protolayout.protobuf.w_2;
import builders.ElementBuilder;
import builders.PropHolder;
import fingerprint.LayoutFingerprint;
import values.ValueHolder;

/**
 * Makes the expand, wrap, dp and sp dimension values, each wrapping its message with a fingerprint
 * that records the set value.
 */
public final class Dimensions {
    public static final ProtoHolder EXPAND = new ProtoHolder(9, ExpandedDimensionProp.getDefaultInstance(),
            new LayoutFingerprint("ExpandedDimensionProp".hashCode()));
    public static final PropHolder WRAP = new PropHolder(PropHolder.WRAPPED, WrappedDimensionProp.getDefaultInstance(),
            new LayoutFingerprint("WrappedDimensionProp".hashCode()));

    private Dimensions() {
    }

    public static ElementBuilder dp(float value) {
        w_2 builder = DimensionProp.newBuilder();
        builder.c();
        DimensionProp.setValue((DimensionProp) builder.e, value);
        LayoutFingerprint fingerprint = new LayoutFingerprint("DpProp".hashCode());
        fingerprint.record(1, Float.floatToIntBits(value));
        return new ElementBuilder(ElementBuilder.DP, builder.a(), fingerprint);
    }

    public static ValueHolder sp(float value) {
        w_2 builder = FloatValue.newBuilder();
        builder.c();
        FloatValue.setValue((FloatValue) builder.e, value);
        LayoutFingerprint fingerprint = new LayoutFingerprint("SpProp".hashCode());
        fingerprint.record(2, Float.floatToIntBits(value));
        return new ValueHolder(10, (FloatValue) builder.a(), fingerprint);
    }
}
