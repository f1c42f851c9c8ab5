// Stand-in for androidx.wear.watchface.complications.data.MonochromaticImageComplicationData.
package androidx.wear.watchface.complications.data;

import android.app.PendingIntent;

public final class MonochromaticImageComplicationData extends ComplicationData {
    private final MonochromaticImage monochromaticImage;

    MonochromaticImageComplicationData(MonochromaticImage monochromaticImage, PlainComplicationText contentDescription, PendingIntent tapAction) {
        super(ComplicationType.MONOCHROMATIC_IMAGE, tapAction, contentDescription);
        this.monochromaticImage = monochromaticImage;
    }

    public MonochromaticImage getMonochromaticImage() {
        return monochromaticImage;
    }

    public static final class Builder {
        private final MonochromaticImage monochromaticImage;
        private final PlainComplicationText contentDescription;
        private PendingIntent tapAction;

        public Builder(MonochromaticImage monochromaticImage, PlainComplicationText contentDescription) {
            this.monochromaticImage = monochromaticImage;
            this.contentDescription = contentDescription;
        }

        public Builder setTapAction(PendingIntent tapAction) {
            this.tapAction = tapAction;
            return this;
        }

        public MonochromaticImageComplicationData build() {
            return new MonochromaticImageComplicationData(monochromaticImage, contentDescription, tapAction);
        }
    }
}
