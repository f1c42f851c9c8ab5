// Stand-in for GeneratedMessageLite of ProtoLayout's shaded protobuf-lite runtime (registerDefaultInstance, createBuilder, dynamicMethod).
package androidx.wear.protolayout.protobuf;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;

public abstract class y_2 {
    /** Method kinds handed to {@link #e(int)}: the ordinal of MethodToInvoke plus one. */
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;
    public static final int GET_PARSER = 7;

    private static final ConcurrentHashMap<Class<?>, y_2> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** registerDefaultInstance */
    protected static void o(Class<?> type, y_2 defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** dynamicMethod */
    public abstract Object e(int methodToInvoke);

    /** createBuilder */
    public final w_2 d() {
        return (w_2) e(NEW_BUILDER);
    }

    /** Freezes the map and list fields of this message, as makeImmutable does once a builder builds it. */
    final void makeImmutable() {
        for (Field field : fields(getClass())) {
            Object value = get(field, this);
            if (value instanceof N_2) {
                ((N_2) value).d = false;
            } else if (value instanceof Z_2) {
                ((Z_2) value).makeImmutable();
            }
        }
    }

    /** A new mutable instance holding this message's field values (mergeFrom of a fresh instance). */
    final y_2 mutableCopy() {
        y_2 copy = (y_2) e(NEW_MUTABLE_INSTANCE);
        for (Field field : fields(getClass())) {
            try {
                field.set(copy, get(field, this));
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return copy;
    }

    private static Field[] fields(Class<?> type) {
        Field[] declared = type.getDeclaredFields();
        java.util.ArrayList<Field> result = new java.util.ArrayList<>();
        for (Field field : declared) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            result.add(field);
        }
        return result.toArray(new Field[0]);
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
