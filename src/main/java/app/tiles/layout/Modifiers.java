package app.tiles.layout;

import androidx.wear.protolayout.protobuf.y_2;

public final class Modifiers extends androidx.wear.protolayout.protobuf.y_2 {

  private int bitField0_;
  public static final int CLICKABLE_FIELD_NUMBER = 1;
  private Clickable clickable_;
  public final Clickable getClickable() {
    return clickable_ == null ? Clickable.getDefaultInstance() : clickable_;
  }
  /**
   * Clickable modifier is set.
   * @return {@code true} if the clickable field is set.
   */
  public final boolean hasClickable() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  public static final int SEMANTICS_FIELD_NUMBER = 2;
  private Semantics semantics_;
  public final Semantics getSemantics() {
    return semantics_ == null ? Semantics.getDefaultInstance() : semantics_;
  }
  /**
   * Semantics modifier is set.
   * @return {@code true} if the semantics field is set.
   */
  public final boolean hasSemantics() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  public static final int PADDING_FIELD_NUMBER = 3;
  private Padding padding_;
  public final Padding getPadding() {
    return padding_ == null ? Padding.getDefaultInstance() : padding_;
  }
  /**
   * Padding modifier is set.
   * @return {@code true} if the padding field is set.
   */
  public final boolean hasPadding() {
    return ((bitField0_ & 0x00000004) != 0);
  }

  public static final int BORDER_FIELD_NUMBER = 4;
  private StrokeStyle border_;
  public final StrokeStyle getBorder() {
    return border_ == null ? StrokeStyle.getDefaultInstance() : border_;
  }
  /**
   * Border modifier is set.
   * @return {@code true} if the border field is set.
   */
  public final boolean hasBorder() {
    return ((bitField0_ & 0x00000008) != 0);
  }

  public static final int BACKGROUND_FIELD_NUMBER = 5;
  private layout.BackgroundMessage background_;
  public final layout.BackgroundMessage getBackground() {
    return background_ == null ? layout.BackgroundMessage.getDefaultInstance() : background_;
  }
  /**
   * Background modifier is set.
   * @return {@code true} if the background field is set.
   */
  public final boolean hasBackground() {
    return ((bitField0_ & 0x00000010) != 0);
  }

  public static final int METADATA_FIELD_NUMBER = 6;
  private Metadata metadata_;
  public final Metadata getMetadata() {
    return metadata_ == null ? Metadata.getDefaultInstance() : metadata_;
  }
  /**
   * Metadata modifier is set.
   * @return {@code true} if the metadata field is set.
   */
  public final boolean hasMetadata() {
    return ((bitField0_ & 0x00000020) != 0);
  }

  public static final int CONTENT_UPDATE_ANIMATION_FIELD_NUMBER = 7;
  private ContentUpdateAnimation contentUpdateAnimation_;
  public final ContentUpdateAnimation getContentUpdateAnimation() {
    return contentUpdateAnimation_ == null ? ContentUpdateAnimation.getDefaultInstance() : contentUpdateAnimation_;
  }
  /**
   * ContentUpdateAnimation modifier is set.
   * @return {@code true} if the contentUpdateAnimation field is set.
   */
  public final boolean hasContentUpdateAnimation() {
    return ((bitField0_ & 0x00000040) != 0);
  }

  public static final int HIDDEN_FIELD_NUMBER = 8;
  private BoolProp hidden_;

  public static final int ID_FIELD_NUMBER = 9;
  private java.lang.String id_ = "";

  public static final int VISIBLE_FIELD_NUMBER = 10;
  private BoolProp visible_;
  public final BoolProp getVisible() {
    return visible_ == null ? BoolProp.getDefaultInstance() : visible_;
  }
  /**
   * Visible modifier is set.
   * @return {@code true} if the visible field is set.
   */
  public final boolean hasVisible() {
    return ((bitField0_ & 0x00000100) != 0);
  }

  public static final int TRANSFORMATION_FIELD_NUMBER = 11;
  private Transformation transformation_;
  public final Transformation getTransformation() {
    return transformation_ == null ? Transformation.getDefaultInstance() : transformation_;
  }
  /**
   * Transformation modifier is set.
   * @return {@code true} if the transformation field is set.
   */
  public final boolean hasTransformation() {
    return ((bitField0_ & 0x00000200) != 0);
  }

  public static final int OPACITY_FIELD_NUMBER = 12;
  private FloatProp opacity_;
  public final FloatProp getOpacity() {
    return opacity_ == null ? FloatProp.getDefaultInstance() : opacity_;
  }
  /**
   * Opacity modifier is set.
   * @return {@code true} if the opacity field is set.
   */
  public final boolean hasOpacity() {
    return ((bitField0_ & 0x00000400) != 0);
  }

  public static MessageBuilder newBuilder() {
    return (MessageBuilder) DEFAULT_INSTANCE.d();
  }

  public static void setClickable(Modifiers modifiers, Clickable value) {
    // null check
    value.getClass();
    modifiers.clickable_ = value;
    modifiers.bitField0_ |= 0x00000001;
  }

  public static void setPadding(Modifiers modifiers, Padding value) {
    // null check
    value.getClass();
    modifiers.padding_ = value;
    modifiers.bitField0_ |= 0x00000004;
  }

  public static void setBorder(Modifiers modifiers, StrokeStyle value) {
    // null check
    value.getClass();
    modifiers.border_ = value;
    modifiers.bitField0_ |= 0x00000008;
  }

  public static void setBackground(Modifiers modifiers, layout.BackgroundMessage value) {
    // null check
    value.getClass();
    modifiers.background_ = value;
    modifiers.bitField0_ |= 0x00000010;
  }

  @Override
  public final Object e(int method) {
    switch (MessageMethods$MethodKind.ordinal(method)) {
      case 3: {
        return new Modifiers();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "clickable_",
            "semantics_",
            "padding_",
            "border_",
            "background_",
            "metadata_",
            "contentUpdateAnimation_",
            "hidden_",
            "id_",
            "visible_",
            "transformation_",
            "opacity_",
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
          synchronized (Modifiers.class) {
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

  private static final Modifiers DEFAULT_INSTANCE = new Modifiers();
  static {
    y_2.o(
      Modifiers.class, DEFAULT_INSTANCE);
  }

  public static Modifiers getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
}
