// Stand-in for the fields that androidx.wear.watchface.complications.data's ShortText- and LongTextComplicationData share.
package androidx.wear.watchface.complications.data;

public abstract class TextComplicationData extends ComplicationData {
    private final PlainComplicationText text;
    private final PlainComplicationText title;
    private final MonochromaticImage monochromaticImage;

    TextComplicationData(ComplicationType type, TextBuilder<?> builder) {
        super(type, builder);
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

    /** The builder part of a text complication: its text, title and image. */
    public abstract static class TextBuilder<B extends TextBuilder<B>> extends BaseBuilder<B> {
        final PlainComplicationText text;
        PlainComplicationText title;
        MonochromaticImage monochromaticImage;

        TextBuilder(PlainComplicationText text, PlainComplicationText contentDescription) {
            super(contentDescription);
            this.text = text;
        }

        /**
         * Takes only PlainComplicationText, where the library's setTitle takes any
         * ComplicationText.
         */
        public B setTitle(PlainComplicationText title) {
            this.title = title;
            return self();
        }

        public B setMonochromaticImage(MonochromaticImage monochromaticImage) {
            this.monochromaticImage = monochromaticImage;
            return self();
        }
    }
}
