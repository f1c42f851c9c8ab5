/*
 * Builder type that passes a default instance up to the w_2 constructor.
 */
package app.tiles.layout;

public final class TriggerBuilder extends androidx.wear.protolayout.protobuf.w_2 {
    public TriggerBuilder(androidx.wear.protolayout.protobuf.y_2 defaultInstance) {
        super(defaultInstance);
    }
}
