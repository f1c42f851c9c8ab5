/*
 * Builder handed a default instance; StrokeStyle's e and newBuilder produce it.
 */
package app.tiles.layout;

public final class StrokeStyleBuilder extends androidx.wear.protolayout.protobuf.w_2 {
    public StrokeStyleBuilder(androidx.wear.protolayout.protobuf.y_2 defaultInstance) {
        super(defaultInstance);
    }
}
