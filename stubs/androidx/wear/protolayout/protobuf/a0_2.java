// Stand-in for RawMessageInfo of ProtoLayout's shaded protobuf-lite runtime.
package androidx.wear.protolayout.protobuf;

public final class a0_2 {
    final y_2 defaultInstance;
    final String info;
    final Object[] objects;

    public a0_2(y_2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
