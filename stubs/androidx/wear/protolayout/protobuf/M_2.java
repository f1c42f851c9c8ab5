// Stand-in for MapEntryLite of ProtoLayout's shaded protobuf-lite runtime.
package androidx.wear.protolayout.protobuf;

public final class M_2 {
    final w0_2 keyType;
    final w0_2 valueType;
    final Object defaultValue;

    public M_2(w0_2 keyType, w0_2 valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
