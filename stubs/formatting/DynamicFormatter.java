// Stand-in for DynamicBuilders.dynamicFloatFromProto / dynamicBoolFromProto / dynamicInt32FromProto of ProtoLayout, used for the text form of dynamic values.
package formatting;

import app.work.storage.ProtoHolder;
import dynamic.DynamicBool;
import dynamic.DynamicFloatProto;
import dynamic.DynamicInt32;

public final class DynamicFormatter {
    private DynamicFormatter() {
    }

    public static Object formatFloat(DynamicFloatProto proto) {
        if (proto.hasAnimatable()) return new ProtoHolder(13, proto.getAnimatable(), null);
        if (proto.hasConditional()) return new ProtoHolder(14, proto.getConditional(), null);
        if (proto.hasInt32ToFloat()) return new ProtoHolder(15, proto.getInt32ToFloat(), null);
        throw new IllegalStateException("Proto was not a recognised instance of DynamicFloat");
    }

    /** The stand-in DynamicBool message carries none of the library's variants. */
    public static Object formatCondition(DynamicBool proto) {
        throw new IllegalStateException("Proto was not a recognised instance of DynamicBool");
    }

    /** The stand-in DynamicInt32 message carries none of the library's variants. */
    public static Object formatInt(DynamicInt32 proto) {
        throw new IllegalStateException("Proto was not a recognised instance of DynamicInt32");
    }
}
