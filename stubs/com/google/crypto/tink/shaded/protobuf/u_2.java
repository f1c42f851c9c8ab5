// Stand-in for protobuf-lite's GeneratedMessageLite.Builder under Tink's shaded, obfuscated name u_2.
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

/**
 * h is the message being built; the messages' static setters change it in place. e() (copyOnWrite)
 * gives the builder its own copy again once b() (build) has handed h out, so a built message never
 * changes afterwards.
 */
public class u_2 {
    public Object h;
    private final UnaryOperator<Object> copier;
    private boolean built;

    public u_2(Object message, UnaryOperator<Object> copier) {
        this.h = message;
        this.copier = copier;
    }

    public final void e() {
        if (built) {
            h = copier.apply(h);
            built = false;
        }
    }

    public final Object b() {
        built = true;
        return h;
    }
}
