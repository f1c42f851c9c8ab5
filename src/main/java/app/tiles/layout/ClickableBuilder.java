/*
 * Passes a default instance to w_2; Clickable's e and newBuilder create it.
 */
package app.tiles.layout;

public final class ClickableBuilder extends androidx.wear.protolayout.protobuf.w_2 {
    public ClickableBuilder(androidx.wear.protolayout.protobuf.y_2 defaultInstance) {
        super(defaultInstance);
    }
}
