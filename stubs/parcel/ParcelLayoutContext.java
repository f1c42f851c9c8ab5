// Stand-in for the library type ProtoHolder's kind-8 constructor takes and ignores (no member of it is called).
package parcel;

public final class ParcelLayoutContext {
}
