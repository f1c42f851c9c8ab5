// Stand-in for androidx.wear.watchface.complications.data.SmallImage: a small full-colour image.
package androidx.wear.watchface.complications.data;

import android.graphics.drawable.Icon;

public final class SmallImage {
    private final Icon image;
    private final SmallImageType type;

    SmallImage(Icon image, SmallImageType type) {
        this.image = image;
        this.type = type;
    }

    public Icon getImage() {
        return image;
    }

    public SmallImageType getType() {
        return type;
    }

    /**
     * Lacks the library builder's setAmbientImage, so no ambient icon is kept.
     */
    public static final class Builder {
        private final Icon image;
        private final SmallImageType type;

        public Builder(Icon image, SmallImageType type) {
            this.image = image;
            this.type = type;
        }

        public SmallImage build() {
            return new SmallImage(image, type);
        }
    }
}
