/*
 * Adds nothing of its own and only forwards the given default instance to the w_2 constructor.
 */
package app.tiles.layout;

public final class ArcPositionBuilder extends androidx.wear.protolayout.protobuf.w_2 {
    public ArcPositionBuilder(androidx.wear.protolayout.protobuf.y_2 defaultInstance) {
        super(defaultInstance);
    }
}
