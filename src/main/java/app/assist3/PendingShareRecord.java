/*
 * Immutable record of one pending share: identity, kind, raw text and note, URL list, type tag,
 * source app, local image paths and creation time. Equality covers every field, and the lists are
 * compared with List.equals, which checks elements in order.
 */
package app.assist3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** 待处理的分享记录：原始内容、已解析的本地图片路径与创建时间。 */
public final class PendingShareRecord {

    public final String id, kind, text, note, typeTag, sourceApp;
    public final List urls, resolvedImagePaths;
    public final long createdAtMs;

    public PendingShareRecord(String id, String kind, String text, String note, List urls, String typeTag, String sourceApp, List resolvedImagePaths, long createdAtMs) {
        // Stores the caller's lists as given, without copying, so changing them afterwards changes
        // this record's equality and hash.
        this.id = id; this.kind = kind; this.text = text; this.note = note; this.urls = urls; this.typeTag = typeTag; this.sourceApp = sourceApp; this.resolvedImagePaths = resolvedImagePaths; this.createdAtMs = createdAtMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PendingShareRecord)) return false;
        PendingShareRecord that = (PendingShareRecord) other;
        return Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(kind, that.kind)
                && Intrinsics.areEqual(text, that.text) && Intrinsics.areEqual(note, that.note)
                && Intrinsics.areEqual(urls, that.urls) && Intrinsics.areEqual(typeTag, that.typeTag)
                && Intrinsics.areEqual(sourceApp, that.sourceApp)
                && Intrinsics.areEqual(resolvedImagePaths, that.resolvedImagePaths)
                && createdAtMs == that.createdAtMs;
    }

    @Override
    public final int hashCode() {
        // text, note and sourceApp may be null and count as 0; id, kind, urls, typeTag and
        // resolvedImagePaths are dereferenced and must be non-null.
        int result = id.hashCode() * 31;
        result = (result + kind.hashCode()) * 31;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        result = (result + (note == null ? 0 : note.hashCode())) * 31;
        result = (result + urls.hashCode()) * 31;
        result = (result + typeTag.hashCode()) * 31;
        result = (result + (sourceApp == null ? 0 : sourceApp.hashCode())) * 31;
        result = (result + resolvedImagePaths.hashCode()) * 31;
        // The time is added after the last multiply by 31; Long.hashCode folds the high and low 32
        // bits together with XOR.
        return result + Long.hashCode(createdAtMs);
    }

    @Override
    public final String toString() {
        return "PendingShareRecord(id=" + id + ", kind=" + kind + ", text=" + text + ", note=" + note + ", urls=" + urls
                + ", typeTag=" + typeTag + ", sourceApp=" + sourceApp + ", resolvedImagePaths=" + resolvedImagePaths + ", createdAtMs=" + createdAtMs + ")";
    }
}
