// Stands in for Play services' com.google.android.gms.wearable.DataMap: the key/value map a data item carries.
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Only string and long puts and gets exist here; Play services' DataMap also has typed accessors
 * for ints, booleans, floats, doubles, byte arrays, assets, nested maps and lists.
 */
public class DataMap {
    private static final int T_STRING = 1, T_LONG = 2, T_INT = 3, T_BOOLEAN = 4, T_DOUBLE = 5, T_FLOAT = 6, T_BYTES = 7;

    private final Map<String, Object> map;

    public DataMap() {
        this(new TreeMap<>());
    }

    /** A map that keeps its entries in the given map (which a subclass may also hand out). */
    protected DataMap(Map<String, Object> map) {
        this.map = map;
    }

    public void putString(String key, String value) {
        map.put(key, value);
    }

    public void putLong(String key, long value) {
        map.put(key, value);
    }

    public String getString(String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : null;
    }

    public long getLong(String key) {
        Object value = map.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    /** Entries as tagged values, sorted by key so that equal maps give equal bytes. */
    public byte[] toByteArray() {
        // The bytes use this stub's own layout (entry count, then key, type tag and value for each
        // entry), not the encoding of Play services' DataMap, so neither reads the other's bytes.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            Map<String, Object> sorted = new TreeMap<>(map);
            out.writeInt(sorted.size());
            for (Map.Entry<String, Object> e : sorted.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof String) { out.writeByte(T_STRING); writeBytes(out, ((String) v).getBytes("UTF-8")); }
                else if (v instanceof Long) { out.writeByte(T_LONG); out.writeLong((Long) v); }
                else if (v instanceof Integer) { out.writeByte(T_INT); out.writeInt((Integer) v); }
                else if (v instanceof Boolean) { out.writeByte(T_BOOLEAN); out.writeBoolean((Boolean) v); }
                else if (v instanceof Double) { out.writeByte(T_DOUBLE); out.writeDouble((Double) v); }
                else if (v instanceof Float) { out.writeByte(T_FLOAT); out.writeFloat((Float) v); }
                else if (v instanceof byte[]) { out.writeByte(T_BYTES); writeBytes(out, (byte[]) v); }
                else throw new IllegalArgumentException("Unsupported DataMap value for key " + e.getKey() + ": " + v);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static DataMap fromByteArray(byte[] data) {
        DataMap dataMap = new DataMap();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                int type = in.readByte();
                Object v;
                switch (type) {
                    case T_STRING: v = new String(readBytes(in), "UTF-8"); break;
                    case T_LONG: v = in.readLong(); break;
                    case T_INT: v = in.readInt(); break;
                    case T_BOOLEAN: v = in.readBoolean(); break;
                    case T_DOUBLE: v = in.readDouble(); break;
                    case T_FLOAT: v = in.readFloat(); break;
                    case T_BYTES: v = readBytes(in); break;
                    default: throw new IllegalArgumentException("Bad DataMap value type " + type);
                }
                dataMap.map.put(key, v);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a DataMap", e);
        }
        return dataMap;
    }

    private static void writeBytes(DataOutputStream out, byte[] b) throws IOException {
        out.writeInt(b.length);
        out.write(b);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return b;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
