// Stand-in for androidx.wear.watchface.complications.data.LongTextComplicationData.
package androidx.wear.watchface.complications.data;

public final class LongTextComplicationData extends TextComplicationData {
    LongTextComplicationData(Builder builder) {
        super(ComplicationType.LONG_TEXT, builder);
    }

    public static final class Builder extends TextBuilder<Builder> {
        /**
         * Accepts only PlainComplicationText, where the library's builder takes any
         * ComplicationText.
         */
        public Builder(PlainComplicationText text, PlainComplicationText contentDescription) {
            super(text, contentDescription);
        }

        public LongTextComplicationData build() {
            return new LongTextComplicationData(this);
        }
    }
}
