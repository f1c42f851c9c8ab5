/*
 * Wraps a single integer tag with no presence tracking, and serves the usual creation,
 * description, default and parser requests through e.
 */
package app.tiles.layout;

import androidx.wear.protolayout.protobuf.y_2;

public final class TagProp extends androidx.wear.protolayout.protobuf.y_2 {

  public static final int TAG_FIELD_NUMBER = 1;
  /**
   * A plain int that defaults to 0 and has no presence bit, so getTag cannot tell an unset tag
   * from one set to 0.
   */
  private int tag_;
  /** Tag value with type of integer. */
  public final int getTag() {
    return tag_;
  }

  @Override
  public final Object e(int method) {
    switch (MessageMethods$MethodKind.ordinal(method)) {
      case 3: {
        return new TagProp();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          // The field list names only tag_, since this message has no bitField0_ or case field to
          // describe.
          java.lang.Object[] objects = new java.lang.Object[] {
            "tag_",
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
          synchronized (TagProp.class) {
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
    // Any kind not matched by the cases above ends here with UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  private static final TagProp DEFAULT_INSTANCE = new TagProp();
  static {
    y_2.o(
      TagProp.class, DEFAULT_INSTANCE);
  }

  public static TagProp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
}
