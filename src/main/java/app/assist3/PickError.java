/*
 * Immutable pair of an error code and a message, passed to image-pick callbacks, with value
 * equality and a readable form such as "PickError(code=busy, message=...)".
 */
package app.assist3;

import kotlin.jvm.internal.Intrinsics;

public final class PickError {

    public final String code;

    public final String message;

    public PickError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PickError)) {
            return false;
        }
        PickError pickError = (PickError) other;
        return Intrinsics.areEqual(this.code, pickError.code) && Intrinsics.areEqual(this.message, pickError.message);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, because their hashCode is called directly; equals
        // goes through areEqual instead.
        return (this.code.hashCode() * 31) + this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "PickError(code=" + this.code + ", message=" + this.message + ")";
    }
}
