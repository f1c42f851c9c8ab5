// Stand-in for ByteString of ProtoLayout's shaded protobuf-lite runtime.
package androidx.wear.protolayout.protobuf;

public final class j_2 {
    /** EMPTY */
    public static final j_2 e = new j_2(new byte[0]);

    private final byte[] bytes;

    j_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
