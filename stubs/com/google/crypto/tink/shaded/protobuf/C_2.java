// Stand-in for protobuf's InvalidProtocolBufferException under Tink's shaded, obfuscated name C_2; it is one.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.InvalidProtocolBufferException;

public class C_2 extends InvalidProtocolBufferException {
    public C_2(InvalidProtocolBufferException cause) {
        super(cause.getMessage(), cause);
    }
}
