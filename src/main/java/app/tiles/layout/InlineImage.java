/*
 * Carries an image as a raw payload with an extension id string and optional width and height
 * Dimensions. Bits 0x1 and 0x2 of bitField0_ track whether width and height are present. Payload
 * and id have no presence bit and start from non-null values. The e override supplies new
 * instances, builders, the field list, the default instance and a lazily made parser.
 */
package app.tiles.layout;

import androidx.wear.protolayout.protobuf.y_2;

public final class InlineImage extends androidx.wear.protolayout.protobuf.y_2 {

  private int bitField0_;
  public static final int PAYLOAD_FIELD_NUMBER = 1;
  /**
   * Starts from j_2.e rather than null, so getPayload can return the field with no fallback.
   */
  private androidx.wear.protolayout.protobuf.j_2 payload_ = androidx.wear.protolayout.protobuf.j_2.e;
  public final androidx.wear.protolayout.protobuf.j_2 getPayload() {
    return payload_;
  }

  public static final int EXTENSION_ID_FIELD_NUMBER = 2;
  /**
   * Starts empty rather than null, so an unset id and an empty one cannot be told apart.
   */
  private java.lang.String extensionId_ = "";
  public final java.lang.String getExtensionId() {
    return extensionId_;
  }

  public static final int WIDTH_FIELD_NUMBER = 3;
  private Dimension width_;
  public final Dimension getWidth() {
    // Returns Dimension's shared default when unset, so test presence with hasWidth rather than
    // with a null check.
    return width_ == null ? Dimension.getDefaultInstance() : width_;
  }
  /** Width is set. */
  public final boolean hasWidth() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  public static final int HEIGHT_FIELD_NUMBER = 4;
  private Dimension height_;
  public final Dimension getHeight() {
    return height_ == null ? Dimension.getDefaultInstance() : height_;
  }
  /** Height is set. */
  public final boolean hasHeight() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  @Override
  public final Object e(int method) {
    switch (MessageMethods$MethodKind.ordinal(method)) {
      case 3: {
        return new InlineImage();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "payload_",
            "extensionId_",
            "width_",
            "height_",
          };
          java.lang.String info = "";
          return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked locking: the volatile read skips the lock once PARSER is published. The
        // re-read inside the lock stops two threads that both saw null from each creating a
        // parser.
        androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
        if (parser == null) {
          synchronized (InlineImage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new androidx.wear.protolayout.protobuf.x_2();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final InlineImage DEFAULT_INSTANCE = new InlineImage();
  static {
    y_2.o(
      InlineImage.class, DEFAULT_INSTANCE);
  }

  public static InlineImage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
}
