// Stand-in for GeneratedMessageLite.DefaultInstanceBasedParser of ProtoLayout's shaded protobuf-lite runtime.
package androidx.wear.protolayout.protobuf;

public class x_2 implements X_2 {
}
