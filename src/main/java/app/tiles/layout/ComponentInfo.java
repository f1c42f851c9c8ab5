/*
 * Describes a component by package name, class name and a string-keyed map of extras. The setters
 * are static and write straight into the instance they are given. Every new instance starts with
 * the same N_2.e map, which is swapped only through getMutableKeyToExtra, while getKeyToExtraMap
 * hands out a read-only view. The builder comes from d() on the shared default, and the schema
 * built in e pairs the map field with ProtoDefaults.keyToExtraDefaultEntry.
 */
package app.tiles.layout;

import java.util.Collections;
import java.util.Map;

public final class ComponentInfo extends androidx.wear.protolayout.protobuf.y_2 {
    public static final int CLASS_NAME_FIELD_NUMBER = 2;
    public static final int KEY_TO_EXTRA_FIELD_NUMBER = 3;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER;
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * below passes it to y_2.o.
     */
    private static final ComponentInfo DEFAULT_INSTANCE = new ComponentInfo();
    private androidx.wear.protolayout.protobuf.N_2 keyToExtra_ = androidx.wear.protolayout.protobuf.N_2.e;
    private String packageName_ = "";
    private String className_ = "";

    static {
        androidx.wear.protolayout.protobuf.y_2.o(ComponentInfo.class, DEFAULT_INSTANCE);
    }

    public static void setPackageName(ComponentInfo componentInfo, String str) {
        // The getClass calls throw NullPointerException for a null argument before any field is
        // touched.
        componentInfo.getClass();
        str.getClass();
        componentInfo.packageName_ = str;
    }

    public static void setClassName(ComponentInfo componentInfo, String str) {
        componentInfo.getClass();
        componentInfo.className_ = str;
    }

    // Replaces the shared immutable map with a mutable copy before handing it out.
    public static androidx.wear.protolayout.protobuf.N_2 getMutableKeyToExtra(ComponentInfo componentInfo) {
        androidx.wear.protolayout.protobuf.N_2 n2 = componentInfo.keyToExtra_;
        if (!n2.d) {
            componentInfo.keyToExtra_ = n2.c();
        }
        // Rereads the field instead of returning n2, so the caller gets whatever map is stored
        // after any swap.
        return componentInfo.keyToExtra_;
    }

    public static ComponentInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.d();
    }

    @Override // androidx.wear.protolayout.protobuf.y_2
    public final Object e(int i) {
        switch (MessageMethods$MethodKind.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"packageName_", "className_", "keyToExtra_", ProtoDefaults.keyToExtraDefaultEntry});
            case 3:
                return new ComponentInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 x2 = PARSER;
                if (x2 == null) {
                    synchronized (ComponentInfo.class) {
                        x2 = PARSER;
                        if (x2 == null) {
                            x2 = new androidx.wear.protolayout.protobuf.x_2();
                            PARSER = x2;
                        }
                    }
                }
                return x2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getClassName() {
        return this.className_;
    }

    public final Map getKeyToExtraMap() {
        // Wraps only the map that is current at the time of the call, so a view taken before
        // getMutableKeyToExtra replaces the field keeps showing the map it was taken from.
        return Collections.unmodifiableMap(this.keyToExtra_);
    }

    public final String getPackageName() {
        return this.packageName_;
    }
}
