// Stand-in for ProtoLayout built values merged into one class: ColorBuilders.ColorProp (kind 0), DimensionBuilders.WrappedDimensionProp (1), LayoutElementBuilders.Spacer (2).
package builders;

import app.tiles.layout.LayoutContent;
import app.tiles.layout.WrappedDimensionProp;
import fingerprint.LayoutFingerprint;
import layout.ContainerDimensionMessage;
import layout.SpacerMessage;
import props.ContentMaker;
import source.ProtoNode;

public final class PropHolder implements ContentMaker, ProtoNode {
    public static final int COLOR = 0;
    public static final int WRAPPED = 1;
    public static final int SPACER = 2;

    public final int kind;
    public Object payload;
    public Object fingerprint;

    public PropHolder(int kind, Object payload, Object fingerprint) {
        this.kind = kind;
        this.payload = payload;
        this.fingerprint = fingerprint;
    }

    /** The container dimension of a wrapped dimension (kind 1). */
    public ContainerDimensionMessage toContainerDimension() {
        androidx.wear.protolayout.protobuf.w_2 builder = ContainerDimensionMessage.newBuilder();
        builder.c();
        ContainerDimensionMessage.setWrappedDimension((ContainerDimensionMessage) builder.e, (WrappedDimensionProp) payload);
        return (ContainerDimensionMessage) builder.a();
    }

    /** The layout element of a spacer (kind 2). */
    @Override
    public LayoutContent toLayoutContent() {
        androidx.wear.protolayout.protobuf.w_2 builder = LayoutContent.newBuilder();
        builder.c();
        LayoutContent.setSpacer((LayoutContent) builder.e, (SpacerMessage) payload);
        return (LayoutContent) builder.a();
    }

    @Override
    public LayoutFingerprint getDataSource() {
        return (LayoutFingerprint) fingerprint;
    }
}
