// Stand-in for the STRING constant class of WireFormat.FieldType of ProtoLayout's shaded protobuf-lite runtime.
package androidx.wear.protolayout.protobuf;

public final class s0_2 extends w0_2 {
    s0_2() {
        super("STRING");
    }
}
