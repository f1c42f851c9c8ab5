// Stand-in for the library type ProtoHolder's kind-8 constructor keeps in its payload slot (no member of it is called).
package parcel;

public final class ParcelLayoutNode {
}
