/*
 * Describes one gradient stop: a ColorProp color plus an optional FloatProp offset kept in a
 * tagged Object slot. Both getters substitute the type's shared default instead of returning null.
 * The e override serves the same creation, description and parser requests as the other messages
 * here.
 */
package app.tiles.layout;

import androidx.wear.protolayout.protobuf.y_2;

/** Stop for a color gradient. */
public final class ColorStop extends androidx.wear.protolayout.protobuf.y_2 {

  /**
   * Case tag for optionalOffset_; only the value 2, equal to OFFSET_FIELD_NUMBER, marks the slot
   * as holding a FloatProp.
   */
  private int optionalOffsetCase_ = 0;
  private java.lang.Object optionalOffset_;

  private int bitField0_;
  public static final int COLOR_FIELD_NUMBER = 1;
  private ColorProp color_;
  /** Color for this stop. */
  public final ColorProp getColor() {
    return color_ == null ? ColorProp.getDefaultInstance() : color_;
  }
  public static final int OFFSET_FIELD_NUMBER = 2;
  /**
   * @return Whether the offset field is set.
   */
  public final boolean hasOffset() {
    return optionalOffsetCase_ == 2;
  }
  /**
   * @return The offset.
   */
  public final FloatProp getOffset() {
    // Without an offset set, this returns FloatProp's default, so check hasOffset to tell an unset
    // offset from a default-valued one.
    if (optionalOffsetCase_ == 2) {
       return (FloatProp) optionalOffset_;
    }
    return FloatProp.getDefaultInstance();
  }

  @Override
  public final Object e(int method) {
    switch (MessageMethods$MethodKind.ordinal(method)) {
      case 3: {
        return new ColorStop();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          // FloatProp.class follows the field names, next to the Object slot whose contents
          // getOffset casts to FloatProp.
          java.lang.Object[] objects = new java.lang.Object[] {
            "optionalOffset_",
            "optionalOffsetCase_",
            "bitField0_",
            "color_",
            FloatProp.class,
          };
          java.lang.String info = "";
          return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
        if (parser == null) {
          synchronized (ColorStop.class) {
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

  private static final ColorStop DEFAULT_INSTANCE = new ColorStop();
  static {
    y_2.o(
      ColorStop.class, DEFAULT_INSTANCE);
  }

  private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
}
