// Stand-in for the Parser interface of ProtoLayout's shaded protobuf-lite runtime.
package androidx.wear.protolayout.protobuf;

public interface X_2 {
}
