// Stand-in for ProtoLayout built values merged into one class: ColorBuilders.ColorProp (kind 0), DimensionBuilders.WrappedDimensionProp (1), LayoutElementBuilders.Spacer (2).
package builders;

import app.tiles.layout.LayoutContent;
import app.tiles.layout.WrappedDimensionProp;
import fingerprint.LayoutFingerprint;
import layout.ContainerDimensionMessage;
import layout.SpacerMessage;
import props.ContentMaker;
import source.ProtoNode;

public final class PropHolder extends MergedValue implements ContentMaker, ProtoNode {
    public static final int COLOR = 0;
    public static final int WRAPPED = 1;
    public static final int SPACER = 2;

    public PropHolder(int kind, Object payload, Object fingerprint) {
        super(kind, payload, fingerprint);
    }

    /** The container dimension of a wrapped dimension (kind 1). */
    public ContainerDimensionMessage toContainerDimension() {
        return build(ContainerDimensionMessage.getDefaultInstance(),
                message -> ContainerDimensionMessage.setWrappedDimension(message, (WrappedDimensionProp) payload));
    }

    /** The layout element of a spacer (kind 2). */
    @Override
    public LayoutContent toLayoutContent() {
        return build(LayoutContent.getDefaultInstance(),
                message -> LayoutContent.setSpacer(message, (SpacerMessage) payload));
    }

    @Override
    public LayoutFingerprint getDataSource() {
        return fp();
    }
}
