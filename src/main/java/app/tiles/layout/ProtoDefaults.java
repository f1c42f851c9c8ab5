/*
 * Builds, once at class initialization, the default map entry that ComponentInfo lists next to its
 * keyToExtra_ field. The entry has string keys, message values, and the ExtraValueMessage default
 * as the default value.
 */
package app.tiles.layout;

public abstract class ProtoDefaults {
    public static final androidx.wear.protolayout.protobuf.M_2 keyToExtraDefaultEntry;

    static {
        androidx.wear.protolayout.protobuf.s0_2 keyType = androidx.wear.protolayout.protobuf.w0_2.STRING;
        androidx.wear.protolayout.protobuf.u0_2 valueType = androidx.wear.protolayout.protobuf.w0_2.MESSAGE;
        layout.ExtraValueMessage defaultValue = layout.ExtraValueMessage.getDefaultInstance();
        keyToExtraDefaultEntry = new androidx.wear.protolayout.protobuf.M_2(keyType, valueType, defaultValue);
    }
}
