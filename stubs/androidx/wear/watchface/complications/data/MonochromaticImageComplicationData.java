// Stand-in for androidx.wear.watchface.complications.data.MonochromaticImageComplicationData.
package androidx.wear.watchface.complications.data;

public final class MonochromaticImageComplicationData extends ComplicationData {
    private final MonochromaticImage monochromaticImage;

    MonochromaticImageComplicationData(Builder builder) {
        super(ComplicationType.MONOCHROMATIC_IMAGE, builder);
        this.monochromaticImage = builder.monochromaticImage;
    }

    public MonochromaticImage getMonochromaticImage() {
        return monochromaticImage;
    }

    public static final class Builder extends BaseBuilder<Builder> {
        private final MonochromaticImage monochromaticImage;

        public Builder(MonochromaticImage monochromaticImage, PlainComplicationText contentDescription) {
            super(contentDescription);
            this.monochromaticImage = monochromaticImage;
        }

        public MonochromaticImageComplicationData build() {
            return new MonochromaticImageComplicationData(this);
        }
    }
}
