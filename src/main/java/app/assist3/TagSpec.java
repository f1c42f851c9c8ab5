/*
 * Immutable tag definition pairing a code and label with a light and a dark dot color string,
 * compared and hashed field by field.
 */
package app.assist3;

import kotlin.jvm.internal.Intrinsics;

public final class TagSpec {
    public final String code, label, lightDotHex, darkDotHex;
    public TagSpec(String code, String label, String lightDotHex, String darkDotHex) {
        this.code = code; this.label = label; this.lightDotHex = lightDotHex; this.darkDotHex = darkDotHex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TagSpec)) return false;
        TagSpec that = (TagSpec) other;
        return Intrinsics.areEqual(code, that.code) && Intrinsics.areEqual(label, that.label)
                && Intrinsics.areEqual(lightDotHex, that.lightDotHex) && Intrinsics.areEqual(darkDotHex, that.darkDotHex);
    }

    @Override
    public final int hashCode() {
        // All four fields are dereferenced, so none may be null once the spec is hashed or put in
        // a hash-based collection, even though equals alone accepts nulls.
        return ((code.hashCode() * 31 + label.hashCode()) * 31 + lightDotHex.hashCode()) * 31 + darkDotHex.hashCode();
    }

    @Override
    public final String toString() {
        return "TagSpec(code=" + code + ", label=" + label + ", lightDotHex=" + lightDotHex + ", darkDotHex=" + darkDotHex + ")";
    }
}
