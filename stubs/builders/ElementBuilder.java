// Stand-in for ProtoLayout builders merged into one class: LayoutElementBuilders.Box.Builder (kind 10), FontStyle.Builder (11), Text.Builder (12) and the built DimensionBuilders.DpProp (0).
package builders;

import app.tiles.layout.ColorProp;
import app.tiles.layout.DimensionProp;
import app.tiles.layout.FontStyle;
import app.tiles.layout.FontWeightProp;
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

public final class ElementBuilder extends MergedValue {
    public static final int DP = 0;
    public static final int BOX = 10;
    public static final int FONT_STYLE = 11;
    public static final int TEXT = 12;

    /** FontWeight BOLD. */
    private static final int WEIGHT_BOLD = 700;
    /** The line limit of limitLines. */
    private static final int MAX_LINES = 1;

    /** payload: the message builder (kinds 10-12) or the built DpProp message (kind 0). */
    public ElementBuilder(int kind) {
        super(kind);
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
        super(kind, payload, fingerprint);
    }

    // --- kind 0: DpProp ---

    /** The dynamic part of a dp value; the dp values made here are static. */
    public Object dynamicValue() {
        return null;
    }

    ContainerDimensionMessage toContainerDimension() {
        return build(ContainerDimensionMessage.getDefaultInstance(),
                message -> ContainerDimensionMessage.setLinearDimension(message, (DimensionProp) payload));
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

    /**
     * The alignment is always CENTER here, while ProtoLayout's Box.Builder.setHorizontalAlignment
     * takes any alignment value as its argument.
     */
    public void centerHorizontally() {
        BoxMessage.setHorizontalAlignment((BoxMessage) builder().e, centerAlign());
        fp().record(4, ALIGN_CENTER);
    }

    /**
     * This is also fixed to CENTER, unlike Box.Builder.setVerticalAlignment, which takes the
     * alignment as an argument.
     */
    public void centerVertically() {
        BoxMessage.setVerticalAlignment((BoxMessage) builder().e,
                build(VerticalAlignProp.getDefaultInstance(), align -> VerticalAlignProp.setValue(align, ALIGN_CENTER)));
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
        TextProp.setText((TextProp) builder().e,
                build(StringProp.getDefaultInstance(), value -> StringProp.setValue(value, text)));
        fp().record(1, text.hashCode());
    }

    /**
     * The limit is always one line, while Text.Builder.setMaxLines takes the line count as an
     * argument.
     */
    public void limitLines() {
        TextProp.setMaxLines((TextProp) builder().e,
                build(IntProp.getDefaultInstance(), value -> IntProp.setValue(value, MAX_LINES)));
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

    /**
     * Only bold (700) can be set here, while ProtoLayout's FontStyle.Builder.setWeight takes any
     * weight value.
     */
    public void setBold() {
        FontStyle.setWeight((FontStyle) builder().e,
                build(FontWeightProp.getDefaultInstance(), weight -> FontWeightProp.setValue(weight, WEIGHT_BOLD)));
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
