/*
 * Enum entry lists and stream copies for the watch model classes.
 */
package app.work.storage;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import fingerprint.LayoutFingerprint;
import layout.NodeFingerprintMessage;
import streams.StreamUtil;

public final class OffsetKt {
    private OffsetKt() {
    }

    /** The enum's constants as an immutable list, in declaration order. */
    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    /** Copies the rest of the input to the output; returns the byte count. */
    public static long copyStream(InputStream input, OutputStream output) {
        return StreamUtil.copy(input, output);
    }

    /** The message form of a layout fingerprint tree. */
    public static NodeFingerprintMessage toProto(LayoutFingerprint fingerprint) {
        return fingerprint.toProto();
    }
}
