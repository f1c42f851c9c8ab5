// Stand-in for protobuf's ExtensionRegistryLite under Tink's shaded, obfuscated name o_2: holds the real registry.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

public final class o_2 {
    public final ExtensionRegistryLite registry;

    private o_2(ExtensionRegistryLite registry) {
        this.registry = registry;
    }

    /** ExtensionRegistryLite.getEmptyRegistry(). */
    public static o_2 a() {
        return new o_2(ExtensionRegistryLite.getEmptyRegistry());
    }
}
