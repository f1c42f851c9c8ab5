// Stand-in for androidx.wear.protolayout.DimensionBuilders.ContainerDimension: a builder value that makes a container dimension.
package props;

public interface LayoutRootMaker {
    layout.ContainerDimensionMessage toLayoutRoot();
}
