// Stand-in for androidx.wear.watchface.complications.data.ComplicationData: the data a complication data source answers with.
package androidx.wear.watchface.complications.data;

import android.app.PendingIntent;

public abstract class ComplicationData {
    private final ComplicationType type;
    private final PendingIntent tapAction;
    private final PlainComplicationText contentDescription;

    ComplicationData(ComplicationType type, PendingIntent tapAction, PlainComplicationText contentDescription) {
        this.type = type;
        this.tapAction = tapAction;
        this.contentDescription = contentDescription;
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
}
