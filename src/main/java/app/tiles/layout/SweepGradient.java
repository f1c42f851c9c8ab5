/*
 * Describes a sweep gradient as a list of ColorStop messages with optional start and end AngleProp
 * values. The angles keep presence bits 0x1 and 0x2 in bitField0_, while the stop list has no bit.
 * The e override answers creation, field description, default and parser requests like the other
 * messages in this package.
 */
package app.tiles.layout;

import androidx.wear.protolayout.protobuf.y_2;

public final class SweepGradient extends androidx.wear.protolayout.protobuf.y_2 {

  private int bitField0_;
  public static final int COLOR_STOPS_FIELD_NUMBER = 1;
  /**
   * Starts as the shared value Z_2.g rather than null, so getColorStopsList returns the field as
   * is, with no fallback.
   */
  private androidx.wear.protolayout.protobuf.B_2 colorStops_ = androidx.wear.protolayout.protobuf.Z_2.g;
  /** Color stops for this gradient. */
  public final androidx.wear.protolayout.protobuf.B_2 getColorStopsList() {
    return colorStops_;
  }

  public static final int START_ANGLE_FIELD_NUMBER = 2;
  private AngleProp startAngle_;
  public final AngleProp getStartAngle() {
    // An unset start angle reads as AngleProp's default, so hasStartAngle is the only way to tell
    // it apart from an angle set to that value.
    return startAngle_ == null ? AngleProp.getDefaultInstance() : startAngle_;
  }
  /** StartAngle is set. */
  public final boolean hasStartAngle() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  public static final int END_ANGLE_FIELD_NUMBER = 3;
  private AngleProp endAngle_;
  public final AngleProp getEndAngle() {
    return endAngle_ == null ? AngleProp.getDefaultInstance() : endAngle_;
  }
  /** EndAngle is set. */
  public final boolean hasEndAngle() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  @Override
  public final Object e(int method) {
    switch (MessageMethods$MethodKind.ordinal(method)) {
      case 3: {
        return new SweepGradient();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          // ColorStop.class sits directly after colorStops_, pairing the list with the stop type
          // its getter's comment describes.
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "colorStops_",
            ColorStop.class,
            "startAngle_",
            "endAngle_",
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
          synchronized (SweepGradient.class) {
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

  /**
   * Java runs static initialisers in textual order, so DEFAULT_INSTANCE is built before the static
   * block below passes it to o.
   */
  private static final SweepGradient DEFAULT_INSTANCE = new SweepGradient();
  static {
    y_2.o(
      SweepGradient.class, DEFAULT_INSTANCE);
  }

  public static SweepGradient getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
}
