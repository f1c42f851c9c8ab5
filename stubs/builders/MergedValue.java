// Stand-in for the part ProtoLayout's builders and built values (merged into ElementBuilder, MergedBuilder, PropHolder) share: kind, payload, fingerprint.
package builders;

import androidx.wear.protolayout.protobuf.w_2;
import androidx.wear.protolayout.protobuf.y_2;
import app.tiles.layout.HorizontalAlignProp;
import fingerprint.LayoutFingerprint;
import java.util.function.Consumer;

public abstract class MergedValue {
    /** HorizontalAlignment / VerticalAlignment CENTER. */
    static final int ALIGN_CENTER = 2;

    public final int kind;
    /** The message builder, or a built message. */
    public Object payload;
    public Object fingerprint;

    MergedValue(int kind) {
        this.kind = kind;
    }

    MergedValue(int kind, Object payload, Object fingerprint) {
        this.kind = kind;
        this.payload = payload;
        this.fingerprint = fingerprint;
    }

    /** The message builder, ready to change (copyOnWrite). */
    final w_2 builder() {
        w_2 builder = (w_2) payload;
        builder.c();
        return builder;
    }

    final LayoutFingerprint fp() {
        return (LayoutFingerprint) fingerprint;
    }

    /** A message built from a type's default instance, with fill setting its fields. */
    @SuppressWarnings("unchecked")
    static <M extends y_2> M build(M defaultInstance, Consumer<M> fill) {
        w_2 builder = defaultInstance.d();
        builder.c();
        fill.accept((M) builder.e);
        return (M) builder.a();
    }

    /** The HorizontalAlignProp CENTER. */
    static HorizontalAlignProp centerAlign() {
        return build(HorizontalAlignProp.getDefaultInstance(), align -> HorizontalAlignProp.setValue(align, ALIGN_CENTER));
    }
}
