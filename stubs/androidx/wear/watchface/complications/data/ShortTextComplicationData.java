// Stand-in for androidx.wear.watchface.complications.data.ShortTextComplicationData.
package androidx.wear.watchface.complications.data;

import android.app.PendingIntent;

public final class ShortTextComplicationData extends ComplicationData {
    private final PlainComplicationText text;
    private final PlainComplicationText title;
    private final MonochromaticImage monochromaticImage;

    ShortTextComplicationData(Builder builder) {
        super(ComplicationType.SHORT_TEXT, builder.tapAction, builder.contentDescription);
        this.text = builder.text;
        this.title = builder.title;
        this.monochromaticImage = builder.monochromaticImage;
    }

    public PlainComplicationText getText() {
        return text;
    }

    public PlainComplicationText getTitle() {
        return title;
    }

    public MonochromaticImage getMonochromaticImage() {
        return monochromaticImage;
    }

    public static final class Builder {
        private final PlainComplicationText text;
        private final PlainComplicationText contentDescription;
        private PlainComplicationText title;
        private MonochromaticImage monochromaticImage;
        private PendingIntent tapAction;

        public Builder(PlainComplicationText text, PlainComplicationText contentDescription) {
            this.text = text;
            this.contentDescription = contentDescription;
        }

        public Builder setTitle(PlainComplicationText title) {
            this.title = title;
            return this;
        }

        public Builder setMonochromaticImage(MonochromaticImage monochromaticImage) {
            this.monochromaticImage = monochromaticImage;
            return this;
        }

        public Builder setTapAction(PendingIntent tapAction) {
            this.tapAction = tapAction;
            return this;
        }

        public ShortTextComplicationData build() {
            return new ShortTextComplicationData(this);
        }
    }
}
