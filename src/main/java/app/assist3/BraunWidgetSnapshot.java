/*
 * Value snapshot of a note: its id, title and category, a creation time in milliseconds and a
 * recording flag; any of the strings may be null. Equality covers all five fields and hashing
 * counts null strings as 0. Two snapshots with the same content therefore compare equal and hash
 * alike.
 */
package app.assist3;

import kotlin.jvm.internal.Intrinsics;

public final class BraunWidgetSnapshot {
    public final String category;
    public final long createdAtMs;
    public final boolean isRecording;
    public final String noteId;
    public final String title;

    public BraunWidgetSnapshot(String noteId, String title, String category, long createdAtMs, boolean isRecording) {
        this.noteId = noteId;
        this.title = title;
        this.category = category;
        this.createdAtMs = createdAtMs;
        this.isRecording = isRecording;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BraunWidgetSnapshot)) {
            return false;
        }
        BraunWidgetSnapshot braunWidgetSnapshot = (BraunWidgetSnapshot) obj;
        // Intrinsics.areEqual makes a null field equal only another null.
        if (!Intrinsics.areEqual(this.noteId, braunWidgetSnapshot.noteId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, braunWidgetSnapshot.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, braunWidgetSnapshot.category)) {
            return false;
        }
        if (this.createdAtMs != braunWidgetSnapshot.createdAtMs) {
            return false;
        }
        return this.isRecording == braunWidgetSnapshot.isRecording;
    }

    @Override
    public final int hashCode() {
        String noteId = this.noteId;
        // A null string contributes 0; the running value is multiplied by 31 before each following
        // field is added: title, category, createdAtMs, then isRecording.
        int hashCode = (noteId == null ? 0 : noteId.hashCode()) * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        String category = this.category;
        return Boolean.hashCode(this.isRecording) + ((Long.hashCode(this.createdAtMs) + ((hashCode2 + (category != null ? category.hashCode() : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Null strings print as "null", for example BraunWidgetSnapshot(noteId=null, title=...,
        // createdAtMs=0, isRecording=false).
        StringBuilder sb = new StringBuilder("BraunWidgetSnapshot(noteId=");
        sb.append(this.noteId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", createdAtMs=");
        sb.append(this.createdAtMs);
        sb.append(", isRecording=");
        sb.append(this.isRecording);
        sb.append(")");
        return sb.toString();
    }
}
