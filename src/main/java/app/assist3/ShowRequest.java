/*
 * Immutable value holding a show request's mode, source, action and blur flag, with field-by-field
 * equality, a matching hash and a readable string form.
 */
package app.assist3;

import kotlin.jvm.internal.Intrinsics;

public final class ShowRequest {

    public final String mode, source, action;
    public final boolean blurSupported;

    public ShowRequest(String mode, String source, String action, boolean blurSupported) {
        this.mode = mode; this.source = source;
        this.blurSupported = blurSupported; this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowRequest)) return false;
        ShowRequest that = (ShowRequest) other;
        return Intrinsics.areEqual(mode, that.mode) && Intrinsics.areEqual(source, that.source)
                && blurSupported == that.blurSupported && Intrinsics.areEqual(action, that.action);
    }

    @Override
    public final int hashCode() {
        // Dereferences mode, source and action, so those must be non-null here even though equals
        // accepts nulls; the flag adds 1231 when true or 1237 when false before the final multiply
        // by 31.
        return ((mode.hashCode() * 31 + source.hashCode()) * 31 + Boolean.hashCode(blurSupported)) * 31 + action.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowRequest(mode=" + mode + ", source=" + source + ", blurSupported=" + blurSupported + ", action=" + action + ")";
    }
}
