/*
 * Holds a color either as a plain integer in a tagged Object slot or as a DynamicColor message.
 * setArgb writes the slot and its case tag together, while getArgb and hasArgb look only at the
 * tag, so the two must change as a pair. The overridden e answers requests by kind: it returns a
 * new instance, a builder, a field description, the shared default or a lazily made parser.
 */
package app.tiles.layout;

import androidx.wear.protolayout.protobuf.y_2;
import dynamic.DynamicColor;

public final class ColorProp extends androidx.wear.protolayout.protobuf.y_2 {

  /**
   * Case tag for optionalArgb_: 0 means empty, and 1, matching ARGB_FIELD_NUMBER, means the slot
   * holds a boxed Integer.
   */
  private int optionalArgbCase_ = 0;
  private java.lang.Object optionalArgb_;

  private int bitField0_;
  public static final int ARGB_FIELD_NUMBER = 1;
  public final int getArgb() {
    // An unset color and an explicit 0 both return 0 here, so callers need hasArgb to tell them
    // apart.
    if (optionalArgbCase_ == 1) {
      return (java.lang.Integer) optionalArgb_;
    }
    return 0;
  }
  public final boolean hasArgb() {
    return optionalArgbCase_ == 1;
  }

  public static final int DYNAMIC_VALUE_FIELD_NUMBER = 2;
  private DynamicColor dynamicValue_;
  public final DynamicColor getDynamicValue() {
    // Falls back to the shared default DynamicColor, so callers never receive null from this
    // getter.
    return dynamicValue_ == null ? DynamicColor.getDefaultInstance() : dynamicValue_;
  }
  /** Dynamic value is set. */
  public final boolean hasDynamicValue() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  public static MessageBuilder newBuilder() {
    return (MessageBuilder) DEFAULT_INSTANCE.d();
  }

  public static void setArgb(ColorProp colorProp, int value) {
    // The tag is set in the same call that stores the value, which is what lets getArgb cast the
    // slot to Integer after checking only the tag.
    colorProp.optionalArgbCase_ = 1;
    colorProp.optionalArgb_ = value;
  }

  @Override
  public final Object e(int method) {
    switch (MessageMethods$MethodKind.ordinal(method)) {
      case 3: {
        return new ColorProp();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "optionalArgb_",
            "optionalArgbCase_",
            "bitField0_",
            "dynamicValue_",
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
          synchronized (ColorProp.class) {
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

  private static final ColorProp DEFAULT_INSTANCE = new ColorProp();
  static {
    y_2.o(
      ColorProp.class, DEFAULT_INSTANCE);
  }

  public static ColorProp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
}
