// Stand-in for Internal.ProtobufList of ProtoLayout's shaded protobuf-lite runtime.
package androidx.wear.protolayout.protobuf;

import java.util.List;

public interface B_2 extends List {
}
