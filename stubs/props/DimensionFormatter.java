// Stand-in for DimensionBuilders.containerDimensionFromProto of ProtoLayout, used for the text form of a container dimension.
package props;

import layout.ContainerDimensionMessage;

public final class DimensionFormatter {
    private DimensionFormatter() {
    }

    /**
     * Gives only a text form, whereas ProtoLayout's containerDimensionFromProto returns a
     * ContainerDimension builder object.
     */
    public static Object format(ContainerDimensionMessage dimension) {
        if (dimension.hasLinearDimension()) {
            return "DpProp{value=" + dimension.getLinearDimension().getValue() + "}";
        }
        if (dimension.hasExpandedDimension()) {
            return "ExpandedDimensionProp{layoutWeight=" + (dimension.getExpandedDimension().hasLayoutWeight()
                    ? new ValueFormatter(dimension.getExpandedDimension().getLayoutWeight(), 21) : null) + "}";
        }
        if (dimension.hasWrappedDimension()) {
            return "WrappedDimensionProp{}";
        }
        throw new IllegalStateException("Proto was not a recognised instance of ContainerDimension");
    }
}
