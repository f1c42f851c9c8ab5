// Stand-in for androidx.wear.watchface.complications.data.ComplicationData: the data a complication data source answers with.
package androidx.wear.watchface.complications.data;

import android.app.PendingIntent;

/**
 * Keeps only the type, tap action and content description, whereas the library's ComplicationData
 * also carries a data source and persistence and display policies.
 */
public abstract class ComplicationData {
    private final ComplicationType type;
    private final PendingIntent tapAction;
    private final PlainComplicationText contentDescription;

    ComplicationData(ComplicationType type, BaseBuilder<?> builder) {
        this.type = type;
        this.tapAction = builder.tapAction;
        this.contentDescription = builder.contentDescription;
    }

    public final ComplicationType getType() {
        return type;
    }

    public final PendingIntent getTapAction() {
        return tapAction;
    }

    public final PlainComplicationText getContentDescription() {
        return contentDescription;
    }

    /** The builder part every complication data type shares: its content description and tap action. */
    public abstract static class BaseBuilder<B extends BaseBuilder<B>> {
        final PlainComplicationText contentDescription;
        PendingIntent tapAction;

        BaseBuilder(PlainComplicationText contentDescription) {
            this.contentDescription = contentDescription;
        }

        @SuppressWarnings("unchecked")
        final B self() {
            return (B) this;
        }

        public B setTapAction(PendingIntent tapAction) {
            this.tapAction = tapAction;
            return self();
        }
    }
}
