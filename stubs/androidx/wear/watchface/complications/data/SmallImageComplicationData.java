// Stand-in for androidx.wear.watchface.complications.data.SmallImageComplicationData.
package androidx.wear.watchface.complications.data;

import android.app.PendingIntent;

public final class SmallImageComplicationData extends ComplicationData {
    private final SmallImage smallImage;

    SmallImageComplicationData(SmallImage smallImage, PlainComplicationText contentDescription, PendingIntent tapAction) {
        super(ComplicationType.SMALL_IMAGE, tapAction, contentDescription);
        this.smallImage = smallImage;
    }

    public SmallImage getSmallImage() {
        return smallImage;
    }

    public static final class Builder {
        private final SmallImage smallImage;
        private final PlainComplicationText contentDescription;
        private PendingIntent tapAction;

        public Builder(SmallImage smallImage, PlainComplicationText contentDescription) {
            this.smallImage = smallImage;
            this.contentDescription = contentDescription;
        }

        public Builder setTapAction(PendingIntent tapAction) {
            this.tapAction = tapAction;
            return this;
        }

        public SmallImageComplicationData build() {
            return new SmallImageComplicationData(smallImage, contentDescription, tapAction);
        }
    }
}
