/*
 * The builder that seven of the nine messages here return for ordinal 4 of e.
 */
package app.tiles.layout;

public final class MessageBuilder extends androidx.wear.protolayout.protobuf.w_2 {
    public MessageBuilder(androidx.wear.protolayout.protobuf.y_2 defaultInstance) {
        super(defaultInstance);
    }
}
