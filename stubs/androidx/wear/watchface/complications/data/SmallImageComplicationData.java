// Stand-in for androidx.wear.watchface.complications.data.SmallImageComplicationData.
package androidx.wear.watchface.complications.data;

public final class SmallImageComplicationData extends ComplicationData {
    private final SmallImage smallImage;

    SmallImageComplicationData(Builder builder) {
        super(ComplicationType.SMALL_IMAGE, builder);
        this.smallImage = builder.smallImage;
    }

    public SmallImage getSmallImage() {
        return smallImage;
    }

    public static final class Builder extends BaseBuilder<Builder> {
        private final SmallImage smallImage;

        public Builder(SmallImage smallImage, PlainComplicationText contentDescription) {
            super(contentDescription);
            this.smallImage = smallImage;
        }

        public SmallImageComplicationData build() {
            return new SmallImageComplicationData(this);
        }
    }
}
