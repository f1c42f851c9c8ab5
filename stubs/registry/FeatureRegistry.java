// Stand-in for the library type that ProtoHolder's kind-3 constructor takes and ignores (no member of it is called).
package registry;

public final class FeatureRegistry {
}
