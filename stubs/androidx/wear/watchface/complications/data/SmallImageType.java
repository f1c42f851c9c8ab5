// Stand-in for androidx.wear.watchface.complications.data.SmallImageType.
package androidx.wear.watchface.complications.data;

public enum SmallImageType {
    ICON,
    PHOTO,
}
