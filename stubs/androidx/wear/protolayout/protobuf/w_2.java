// Stand-in for GeneratedMessageLite.Builder of ProtoLayout's shaded protobuf-lite runtime (copyOnWrite, build).
package androidx.wear.protolayout.protobuf;

public class w_2 {
    /** The default instance of the message type this builder makes. */
    public final y_2 d;
    /** The instance being built. */
    public y_2 e;
    private boolean built;

    public w_2(y_2 defaultInstance) {
        this.d = defaultInstance;
        this.e = (y_2) defaultInstance.e(y_2.NEW_MUTABLE_INSTANCE);
    }

    /** copyOnWrite: once built, further writes go to a fresh copy so the built message stays as it was. */
    public final void c() {
        if (built) {
            e = e.mutableCopy();
            built = false;
        }
    }

    /** build */
    public Object a() {
        if (!built) {
            e.makeImmutable();
            built = true;
        }
        return e;
    }
}
