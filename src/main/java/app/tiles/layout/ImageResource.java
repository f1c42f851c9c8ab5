/*
 * Describes an image source that may carry any of seven message fields, numbered 1 to 7. Presence
 * is tracked in bitField0_ rather than by null, so a has method tests one bit. The matching getter
 * falls back to its type's shared default when the field is null, so getters never return null.
 * The e method returns, by kind ordinal, the default, new instances, a MessageBuilder and a
 * parser.
 */
package app.tiles.layout;

public final class ImageResource extends androidx.wear.protolayout.protobuf.y_2 {
    public static final int ANDROID_ANIMATED_RESOURCE_BY_RES_ID_FIELD_NUMBER = 6;
    public static final int ANDROID_CONTENT_URI_FIELD_NUMBER = 5;
    public static final int ANDROID_RESOURCE_BY_NAME_FIELD_NUMBER = 3;
    public static final int ANDROID_RESOURCE_BY_RES_ID_FIELD_NUMBER = 1;
    public static final int ANDROID_SEEKABLE_ANIMATED_RESOURCE_BY_RES_ID_FIELD_NUMBER = 7;
    private static final ImageResource DEFAULT_INSTANCE;
    public static final int HTTP_RESOURCE_FIELD_NUMBER = 4;
    public static final int INLINE_RESOURCE_FIELD_NUMBER = 2;
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    private AndroidAnimatedResourceByResId androidAnimatedResourceByResId_;
    private AndroidContentUri androidContentUri_;
    private AndroidResourceByName androidResourceByName_;
    private AndroidResourceByResId androidResourceByResId_;
    private AndroidSeekableAnimatedResourceByResId androidSeekableAnimatedResourceByResId_;
    /**
     * Bit 1 marks androidResourceByResId_, 2 inlineResource_, 32 androidAnimatedResourceByResId_
     * and 64 androidSeekableAnimatedResourceByResId_. For example, a value of 33 makes
     * hasAndroidResourceByResId and hasAndroidAnimatedResourceByResId true and the other two has
     * methods false.
     */
    private int bitField0_;
    private HttpResource httpResource_;
    private InlineImage2 inlineResource_;

    static {
        ImageResource imageResource = new ImageResource();
        DEFAULT_INSTANCE = imageResource;
        androidx.wear.protolayout.protobuf.y_2.o(ImageResource.class, imageResource);
    }

    public static ImageResource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // androidx.wear.protolayout.protobuf.y_2
    public final Object e(int i) {
        switch (MessageMethods$MethodKind.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // bitField0_ leads the list, followed by the seven message fields in field-number
                // order, from androidResourceByResId_ (1) to
                // androidSeekableAnimatedResourceByResId_ (7).
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "androidResourceByResId_", "inlineResource_", "androidResourceByName_", "httpResource_", "androidContentUri_", "androidAnimatedResourceByResId_", "androidSeekableAnimatedResourceByResId_"});
            case 3:
                return new ImageResource();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 x2 = PARSER;
                if (x2 == null) {
                    // Double-checked locking on the volatile PARSER keeps parser creation to a
                    // single thread, and readers after that skip the lock.
                    synchronized (ImageResource.class) {
                        x2 = PARSER;
                        if (x2 == null) {
                            x2 = new androidx.wear.protolayout.protobuf.x_2();
                            PARSER = x2;
                        }
                    }
                }
                return x2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final AndroidAnimatedResourceByResId getAndroidAnimatedResourceByResId() {
        AndroidAnimatedResourceByResId androidAnimatedResourceByResId = this.androidAnimatedResourceByResId_;
        // A null field yields the shared default, so this never returns null even when
        // hasAndroidAnimatedResourceByResId is false.
        return androidAnimatedResourceByResId == null ? AndroidAnimatedResourceByResId.getDefaultInstance() : androidAnimatedResourceByResId;
    }

    public final AndroidResourceByResId getAndroidResourceByResId() {
        AndroidResourceByResId androidResourceByResId = this.androidResourceByResId_;
        return androidResourceByResId == null ? AndroidResourceByResId.getDefaultInstance() : androidResourceByResId;
    }

    public final AndroidSeekableAnimatedResourceByResId getAndroidSeekableAnimatedResourceByResId() {
        AndroidSeekableAnimatedResourceByResId androidSeekableAnimatedResourceByResId = this.androidSeekableAnimatedResourceByResId_;
        return androidSeekableAnimatedResourceByResId == null ? AndroidSeekableAnimatedResourceByResId.getDefaultInstance() : androidSeekableAnimatedResourceByResId;
    }

    public final InlineImage2 getInlineResource() {
        InlineImage2 inlineImage2 = this.inlineResource_;
        // Callers must check hasInlineResource to tell an unset inline image from the shared
        // default returned here.
        return inlineImage2 == null ? InlineImage2.getDefaultInstance() : inlineImage2;
    }

    public final boolean hasAndroidAnimatedResourceByResId() {
        return (this.bitField0_ & 32) != 0;
    }

    public final boolean hasAndroidResourceByResId() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasAndroidSeekableAnimatedResourceByResId() {
        return (this.bitField0_ & 64) != 0;
    }

    public final boolean hasInlineResource() {
        return (this.bitField0_ & 2) != 0;
    }
}
