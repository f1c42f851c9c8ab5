/*
 * Forwards the given default instance to the w_2 constructor and declares nothing else.
 */
package app.tiles.layout;

public final class FloatValueBuilder extends androidx.wear.protolayout.protobuf.w_2 {
    public FloatValueBuilder(androidx.wear.protolayout.protobuf.y_2 defaultInstance) {
        super(defaultInstance);
    }
}
