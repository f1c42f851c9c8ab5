/*
 * Holds an immutable pair of a tag and a value; the tag is passed to checkNotNullParameter before it is stored.
 */
package app.work.storage;

public final class TaggedValue {
    public final String tag;
    public final String value;

    public TaggedValue(String tag, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
