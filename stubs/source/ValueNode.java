// Stand-in for a ProtoLayout builder marker interface that ProtoHolder implements (no member of it is called).
package source;

public interface ValueNode {
}
