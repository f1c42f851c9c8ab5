// Stand-in for androidx.wear.watchface.complications.data.MonochromaticImage: an icon the watch face may tint.
package androidx.wear.watchface.complications.data;

import android.graphics.drawable.Icon;

public final class MonochromaticImage {
    private final Icon image;

    MonochromaticImage(Icon image) {
        this.image = image;
    }

    public Icon getImage() {
        return image;
    }

    /**
     * Lacks the library builder's setAmbientImage, so no ambient icon is kept.
     */
    public static final class Builder {
        private final Icon image;

        public Builder(Icon image) {
            this.image = image;
        }

        public MonochromaticImage build() {
            return new MonochromaticImage(image);
        }
    }
}
