// Stand-in for ProtoLayout builders merged into one class: ActionBuilders.AndroidActivity.Builder (kind 9), LayoutElementBuilders.Column.Builder (11), Spacer.Builder (12), ModifiersBuilders.Padding.Builder (13).
package builders;

import app.tiles.layout.ComponentInfo;
import app.tiles.layout.DimensionProp;
import app.tiles.layout.LayoutContent;
import app.tiles.layout.Padding;
import androidx.wear.protolayout.protobuf.w_2;
import fingerprint.LayoutFingerprint;
import layout.ColumnMessage;
import layout.SpacerMessage;
import props.ContentMaker;
import source.ProtoNode;

public final class MergedBuilder extends MergedValue {
    public static final int ANDROID_ACTIVITY = 9;
    public static final int COLUMN = 11;
    public static final int SPACER = 12;
    public static final int PADDING = 13;

    public MergedBuilder(int kind) {
        super(kind);
        switch (kind) {
            // This kind gets a builder but no setters or build method here, unlike
            // ActionBuilders.AndroidActivity.Builder, which sets a package name, a class name and
            // extras.
            case ANDROID_ACTIVITY:
                payload = ComponentInfo.newBuilder();
                fingerprint = new LayoutFingerprint(-1799520061);
                break;
            case COLUMN:
                payload = ColumnMessage.newBuilder();
                fingerprint = new LayoutFingerprint("Column".hashCode());
                break;
            case SPACER:
                payload = SpacerMessage.newBuilder();
                fingerprint = new LayoutFingerprint("Spacer".hashCode());
                break;
            case PADDING:
                payload = Padding.newBuilder();
                fingerprint = new LayoutFingerprint("Padding".hashCode());
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    // --- kind 11: Column ---

    public void centerHorizontally() {
        ColumnMessage.setHorizontalAlignment((ColumnMessage) builder().e, centerAlign());
        fp().record(2, ALIGN_CENTER);
    }

    public void addContent(ContentMaker element) {
        LayoutContent content = element.toLayoutContent();
        ColumnMessage.addContent((ColumnMessage) builder().e, content);
        fp().addChild(((ProtoNode) element).getDataSource());
    }

    // --- kind 12: Spacer ---

    public void setHeight(ElementBuilder dp) {
        SpacerMessage.setHeight((SpacerMessage) builder().e, (DimensionProp) dp.payload);
        fp().record(2, dp.fp().aggregate());
    }

    public PropHolder buildSpacer() {
        return new PropHolder(PropHolder.SPACER, ((w_2) payload).a(), fingerprint);
    }

    // --- kind 13: Padding (field 1 is end, field 2 start) ---

    public void setEnd(ElementBuilder dp) {
        Padding.setEnd((Padding) builder().e, (DimensionProp) dp.payload);
        fp().record(1, dp.fp().aggregate());
    }

    public void setStart(ElementBuilder dp) {
        Padding.setStart((Padding) builder().e, (DimensionProp) dp.payload);
        fp().record(2, dp.fp().aggregate());
    }

    public void setTop(ElementBuilder dp) {
        Padding.setTop((Padding) builder().e, (DimensionProp) dp.payload);
        fp().record(3, dp.fp().aggregate());
    }

    public void setBottom(ElementBuilder dp) {
        Padding.setBottom((Padding) builder().e, (DimensionProp) dp.payload);
        fp().record(4, dp.fp().aggregate());
    }
}
