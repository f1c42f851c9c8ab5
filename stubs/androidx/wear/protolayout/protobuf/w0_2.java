// Stand-in for WireFormat.FieldType of ProtoLayout's shaded protobuf-lite runtime (the two constants used).
package androidx.wear.protolayout.protobuf;

public class w0_2 {
    public static final s0_2 STRING = new s0_2();
    public static final u0_2 MESSAGE = new u0_2();

    private final String name;

    w0_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
