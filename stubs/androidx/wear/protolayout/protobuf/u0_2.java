// Stand-in for the MESSAGE constant class of WireFormat.FieldType of ProtoLayout's shaded protobuf-lite runtime.
package androidx.wear.protolayout.protobuf;

public final class u0_2 extends w0_2 {
    u0_2() {
        super("MESSAGE");
    }
}
