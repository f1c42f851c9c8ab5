// Stand-in for protobuf's ByteString under Tink's shaded, obfuscated name h_2: holds the real com.google.protobuf.ByteString.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.ByteString;

public final class h_2 {
    public final ByteString bytes;

    public h_2(ByteString bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.size();
    }

    /** toByteArray. */
    public byte[] g() {
        return bytes.toByteArray();
    }
}
