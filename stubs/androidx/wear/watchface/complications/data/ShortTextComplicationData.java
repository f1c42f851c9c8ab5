// Stand-in for androidx.wear.watchface.complications.data.ShortTextComplicationData.
package androidx.wear.watchface.complications.data;

public final class ShortTextComplicationData extends TextComplicationData {
    ShortTextComplicationData(Builder builder) {
        super(ComplicationType.SHORT_TEXT, builder);
    }

    public static final class Builder extends TextBuilder<Builder> {
        /**
         * Accepts only PlainComplicationText, where the library's builder takes any
         * ComplicationText.
         */
        public Builder(PlainComplicationText text, PlainComplicationText contentDescription) {
            super(text, contentDescription);
        }

        public ShortTextComplicationData build() {
            return new ShortTextComplicationData(this);
        }
    }
}
