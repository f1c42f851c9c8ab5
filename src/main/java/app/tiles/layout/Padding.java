/*
 * Holds padding for the four edges as DimensionProp values plus an RtlAware BoolProp. Each has its
 * own presence bit in bitField0_: end 0x1, start 0x2, top 0x4, bottom 0x8, rtlAware 0x10. The
 * static setters write the field and then OR in its bit, and each has-method tests only that bit.
 * Getters return the type's shared default when the field is null. The e override builds
 * PaddingBuilder rather than MessageBuilder.
 */
package app.tiles.layout;

import androidx.wear.protolayout.protobuf.y_2;

public final class Padding extends androidx.wear.protolayout.protobuf.y_2 {

  private int bitField0_;
  public static final int END_FIELD_NUMBER = 1;
  private DimensionProp end_;
  public final DimensionProp getEnd() {
    // The default spares callers null checks, but it means a missing edge and a default-valued
    // edge look alike unless hasEnd is checked.
    return end_ == null ? DimensionProp.getDefaultInstance() : end_;
  }
  /** End is set. */
  public final boolean hasEnd() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  public static final int START_FIELD_NUMBER = 2;
  private DimensionProp start_;
  public final DimensionProp getStart() {
    return start_ == null ? DimensionProp.getDefaultInstance() : start_;
  }
  /** Start is set. */
  public final boolean hasStart() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  public static final int TOP_FIELD_NUMBER = 3;
  private DimensionProp top_;
  public final DimensionProp getTop() {
    return top_ == null ? DimensionProp.getDefaultInstance() : top_;
  }
  /** Top is set. */
  public final boolean hasTop() {
    return ((bitField0_ & 0x00000004) != 0);
  }

  public static final int BOTTOM_FIELD_NUMBER = 4;
  private DimensionProp bottom_;
  public final DimensionProp getBottom() {
    return bottom_ == null ? DimensionProp.getDefaultInstance() : bottom_;
  }
  /** Bottom is set. */
  public final boolean hasBottom() {
    return ((bitField0_ & 0x00000008) != 0);
  }

  public static final int RTL_AWARE_FIELD_NUMBER = 5;
  private BoolProp rtlAware_;
  public final BoolProp getRtlAware() {
    return rtlAware_ == null ? BoolProp.getDefaultInstance() : rtlAware_;
  }
  /** RtlAware is set. */
  public final boolean hasRtlAware() {
    return ((bitField0_ & 0x00000010) != 0);
  }

  public static PaddingBuilder newBuilder() {
    // The cast holds only if d() hands back a PaddingBuilder, the builder type that e creates for
    // kind 4.
    return (PaddingBuilder) DEFAULT_INSTANCE.d();
  }

  /**
   * Mutates the given message in place. A null value throws NullPointerException at getClass
   * before anything is written, so both end_ and its bit stay unchanged.
   */
  public static void setEnd(Padding padding, DimensionProp value) {
    // null check
    value.getClass();
    padding.end_ = value;
    padding.bitField0_ |= 0x00000001;
  }

  public static void setStart(Padding padding, DimensionProp value) {
    // null check
    value.getClass();
    padding.start_ = value;
    padding.bitField0_ |= 0x00000002;
  }

  public static void setTop(Padding padding, DimensionProp value) {
    // null check
    value.getClass();
    padding.top_ = value;
    // Bits accumulate: calling setTop and then setBottom leaves bitField0_ at 0x4 | 0x8 = 0xC, so
    // hasTop and hasBottom are true while hasEnd and hasStart stay false.
    padding.bitField0_ |= 0x00000004;
  }

  public static void setBottom(Padding padding, DimensionProp value) {
    // null check
    value.getClass();
    padding.bottom_ = value;
    padding.bitField0_ |= 0x00000008;
  }

  @Override
  public final Object e(int method) {
    switch (MessageMethods$MethodKind.ordinal(method)) {
      case 3: {
        return new Padding();
      }
      case 4: {
        // Unlike the other messages in this package, kind 4 yields a PaddingBuilder, which
        // newBuilder relies on for its cast.
        return new PaddingBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "end_",
            "start_",
            "top_",
            "bottom_",
            "rtlAware_",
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
          synchronized (Padding.class) {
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

  private static final Padding DEFAULT_INSTANCE = new Padding();
  static {
    y_2.o(
      Padding.class, DEFAULT_INSTANCE);
  }

  public static Padding getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
}
