// Stand-in for ProtoLayout builders merged into one class: LayoutElementBuilders.Box.Builder (kind 10), FontStyle.Builder (11), Text.Builder (12) and the built DimensionBuilders.DpProp (0).
package builders;

import app.tiles.layout.ColorProp;
import app.tiles.layout.DimensionProp;
import app.tiles.layout.FontStyle;
import app.tiles.layout.FontWeightProp;
import app.tiles.layout.HorizontalAlignProp;
import app.tiles.layout.IntProp;
import app.tiles.layout.LayoutContent;
import app.tiles.layout.StringProp;
import app.tiles.layout.TextProp;
import app.tiles.layout.VerticalAlignProp;
import app.work.storage.ProtoHolder;
import androidx.wear.protolayout.protobuf.w_2;
import fingerprint.LayoutFingerprint;
import layout.BoxMessage;
import layout.ContainerDimensionMessage;
import props.ContentMaker;
import source.ProtoNode;
import values.ValueHolder;

public final class ElementBuilder {
    public static final int DP = 0;
    public static final int BOX = 10;
    public static final int FONT_STYLE = 11;
    public static final int TEXT = 12;

    /** HorizontalAlignment / VerticalAlignment CENTER, FontWeight BOLD. */
    private static final int ALIGN_CENTER = 2;
    private static final int WEIGHT_BOLD = 700;
    /** The line limit of limitLines. */
    private static final int MAX_LINES = 1;

    public final int kind;
    /** The message builder (kinds 10-12) or the built DpProp message (kind 0). */
    public Object payload;
    public Object fingerprint;

    public ElementBuilder(int kind) {
        this.kind = kind;
        switch (kind) {
            case BOX:
                payload = BoxMessage.newBuilder();
                fingerprint = new LayoutFingerprint("Box".hashCode());
                break;
            case FONT_STYLE:
                payload = FontStyle.newBuilder();
                fingerprint = new LayoutFingerprint("FontStyle".hashCode());
                break;
            case TEXT:
                payload = TextProp.newBuilder();
                fingerprint = new LayoutFingerprint("Text".hashCode());
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    /** A built value (kind 0: a DpProp message and its fingerprint). */
    public ElementBuilder(int kind, Object payload, Object fingerprint) {
        this.kind = kind;
        this.payload = payload;
        this.fingerprint = fingerprint;
    }

    private w_2 builder() {
        w_2 builder = (w_2) payload;
        builder.c();
        return builder;
    }

    private LayoutFingerprint fp() {
        return (LayoutFingerprint) fingerprint;
    }

    // --- kind 0: DpProp ---

    /** The dynamic part of a dp value; the dp values made here are static. */
    public Object dynamicValue() {
        return null;
    }

    ContainerDimensionMessage toContainerDimension() {
        w_2 builder = ContainerDimensionMessage.newBuilder();
        builder.c();
        ContainerDimensionMessage.setLinearDimension((ContainerDimensionMessage) builder.e, (DimensionProp) payload);
        return (ContainerDimensionMessage) builder.a();
    }

    // --- kind 10: Box ---

    public void setWidth(ProtoHolder dimension) {
        setBoxDimension(3, dimension.toLayoutRoot(), dimension.getDataSource());
    }

    public void setWidth(PropHolder dimension) {
        setBoxDimension(3, dimension.toContainerDimension(), dimension.getDataSource());
    }

    public void setWidth(ElementBuilder dp) {
        setBoxDimension(3, dp.toContainerDimension(), dp.fp());
    }

    public void setHeight(ProtoHolder dimension) {
        setBoxDimension(2, dimension.toLayoutRoot(), dimension.getDataSource());
    }

    public void setHeight(PropHolder dimension) {
        setBoxDimension(2, dimension.toContainerDimension(), dimension.getDataSource());
    }

    public void setHeight(ElementBuilder dp) {
        setBoxDimension(2, dp.toContainerDimension(), dp.fp());
    }

    private void setBoxDimension(int field, ContainerDimensionMessage dimension, LayoutFingerprint dimensionFingerprint) {
        BoxMessage box = (BoxMessage) builder().e;
        if (field == 3) BoxMessage.setWidth(box, dimension);
        else BoxMessage.setHeight(box, dimension);
        fp().record(field, dimensionFingerprint.aggregate());
    }

    public void centerHorizontally() {
        w_2 align = HorizontalAlignProp.getDefaultInstance().d();
        align.c();
        HorizontalAlignProp.setValue((HorizontalAlignProp) align.e, ALIGN_CENTER);
        BoxMessage.setHorizontalAlignment((BoxMessage) builder().e, (HorizontalAlignProp) align.a());
        fp().record(4, ALIGN_CENTER);
    }

    public void centerVertically() {
        w_2 align = VerticalAlignProp.getDefaultInstance().d();
        align.c();
        VerticalAlignProp.setValue((VerticalAlignProp) align.e, ALIGN_CENTER);
        BoxMessage.setVerticalAlignment((BoxMessage) builder().e, (VerticalAlignProp) align.a());
        fp().record(5, ALIGN_CENTER);
    }

    public void addContent(ContentMaker element) {
        LayoutContent content = element.toLayoutContent();
        BoxMessage.addContent((BoxMessage) builder().e, content);
        fp().addChild(((ProtoNode) element).getDataSource());
    }

    public ProtoHolder buildBox() {
        return new ProtoHolder(BOX, ((w_2) payload).a(), fingerprint);
    }

    // --- kind 12: Text ---

    public void setText(String text) {
        w_2 value = StringProp.getDefaultInstance().d();
        value.c();
        StringProp.setValue((StringProp) value.e, text);
        TextProp.setText((TextProp) builder().e, (StringProp) value.a());
        fp().record(1, text.hashCode());
    }

    public void limitLines() {
        w_2 value = IntProp.getDefaultInstance().d();
        value.c();
        IntProp.setValue((IntProp) value.e, MAX_LINES);
        TextProp.setMaxLines((TextProp) builder().e, (IntProp) value.a());
        fp().record(4, MAX_LINES);
    }

    public void setFontStyle(ProtoHolder fontStyle) {
        TextProp.setFontStyle((TextProp) builder().e, (FontStyle) fontStyle.payload);
        fp().record(2, fontStyle.getDataSource().aggregate());
    }

    public ProtoHolder buildText() {
        return new ProtoHolder(TEXT, ((w_2) payload).a(), fingerprint);
    }

    // --- kind 11: FontStyle ---

    public void setSize(ValueHolder sp) {
        FontStyle.addSize((FontStyle) builder().e, sp.toProto());
        fp().record(1, Float.floatToIntBits(sp.toProto().getValue()));
    }

    public void setBold() {
        w_2 weight = FontWeightProp.getDefaultInstance().d();
        weight.c();
        FontWeightProp.setValue((FontWeightProp) weight.e, WEIGHT_BOLD);
        FontStyle.setWeight((FontStyle) builder().e, (FontWeightProp) weight.a());
        fp().record(5, WEIGHT_BOLD);
    }

    public void setColor(PropHolder color) {
        FontStyle.setColor((FontStyle) builder().e, (ColorProp) color.payload);
        fp().record(4, color.getDataSource().aggregate());
    }

    public ProtoHolder buildFont() {
        return new ProtoHolder(FONT_STYLE, ((w_2) payload).a(), fingerprint);
    }
}
