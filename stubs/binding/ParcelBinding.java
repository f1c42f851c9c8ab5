// Stand-in for the library type ProtoHolder's kind-8 constructor keeps in its extra slot (no member of it is called).
package binding;

public final class ParcelBinding {
}
