// Stand-in for androidx.wear.protolayout.LayoutElementBuilders.LayoutElement: a builder value that makes a layout element.
package props;

public interface ContentMaker {
    app.tiles.layout.LayoutContent toLayoutContent();
}
