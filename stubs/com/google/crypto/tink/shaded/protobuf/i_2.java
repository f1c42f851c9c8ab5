// Stand-in for protobuf's ByteString.copyFrom under Tink's shaded, obfuscated name i_2.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.ByteString;

public final class i_2 {
    private i_2() {
    }

    /** ByteString.copyFrom(bytes, offset, size). */
    public static h_2 e(byte[] bytes, int offset, int size) {
        return new h_2(ByteString.copyFrom(bytes, offset, size));
    }
}
