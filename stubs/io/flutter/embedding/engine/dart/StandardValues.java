// Stand-in for the value rules of Flutter's StandardMessageCodec: what a value becomes after it crosses the channel (no bytes are written).
package io.flutter.embedding.engine.dart;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandardValues {
    private StandardValues() {}

    /**
     * The value as the other side reads it: whole numbers become Integer when they fit in 32 bits and
     * Long otherwise, other numbers Double, text String, lists ArrayList, maps HashMap; byte, int,
     * long, float and double arrays pass as they are. Any other type is refused as the codec does.
     */
    public static Object decode(Object value) {
        if (value == null || value instanceof Boolean || value instanceof String) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).intValue();
        }
        if (value instanceof Long) {
            long l = (Long) value;
            return l == (int) l ? (Object) (int) l : (Object) l;
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof BigInteger) {
            return ((BigInteger) value).toString(16);
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof byte[] || value instanceof int[] || value instanceof long[]
                || value instanceof float[] || value instanceof double[]) {
            return value;
        }
        if (value instanceof ByteBuffer) {
            ByteBuffer buffer = ((ByteBuffer) value).duplicate();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return bytes;
        }
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            ArrayList<Object> out = new ArrayList<>(list.size());
            for (Object item : list) {
                out.add(decode(item));
            }
            return out;
        }
        if (value instanceof Map) {
            HashMap<Object, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.put(decode(entry.getKey()), decode(entry.getValue()));
            }
            return out;
        }
        throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
    }
}
