// Stand-in for androidx.wear.watchface.complications.data.PlainComplicationText: a fixed complication text.
package androidx.wear.watchface.complications.data;

import android.support.wearable.complications.ComplicationText;

public final class PlainComplicationText {
    private final ComplicationText delegate;

    /** Wraps the wire form of the text. */
    public PlainComplicationText(ComplicationText delegate) {
        this.delegate = delegate;
    }

    public CharSequence getText() {
        return delegate.getText();
    }

    public static final class Builder {
        private final CharSequence text;

        public Builder(CharSequence text) {
            this.text = text;
        }

        public PlainComplicationText build() {
            return new PlainComplicationText(ComplicationText.plainText(text));
        }
    }
}
