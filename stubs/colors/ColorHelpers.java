// Stand-in for ProtoLayout's ColorBuilders.argb(int): a built ColorProp with its fingerprint.
package colors;

import app.tiles.layout.ColorProp;
import androidx.wear.protolayout.protobuf.w_2;
import builders.PropHolder;
import fingerprint.LayoutFingerprint;

public final class ColorHelpers {
    private ColorHelpers() {
    }

    public static PropHolder argb(int argb) {
        w_2 builder = ColorProp.newBuilder();
        builder.c();
        ColorProp.setArgb((ColorProp) builder.e, argb);
        LayoutFingerprint fingerprint = new LayoutFingerprint("ColorProp".hashCode());
        fingerprint.record(1, argb);
        return new PropHolder(PropHolder.COLOR, builder.a(), fingerprint);
    }
}
