/*
 * Element-to-text transforms for joining lists, chosen by kind: 10 writes a byte as two lower-case
 * hex digits.
 */
package app.common;

import kotlin.jvm.functions.Function1;

public final class CollectionUtils implements Function1<Object, Object> {
    public final int kind;

    public CollectionUtils(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 10:
                return String.format("%02x", (Byte) item);
            default:
                throw new IllegalStateException("Unknown transform kind " + this.kind);
        }
    }
}
