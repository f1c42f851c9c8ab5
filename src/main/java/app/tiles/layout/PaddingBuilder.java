package app.tiles.layout;

/** Builder for {@link Padding} messages. */
public final class PaddingBuilder extends androidx.wear.protolayout.protobuf.w_2 {
  public PaddingBuilder(androidx.wear.protolayout.protobuf.y_2 message) {
    super(message);
  }
}
