// Stand-in for the generated GeneratedMessageLite plumbing that ProtoLayout's messages share (default instance, parser, dynamicMethod).
package app.tiles.layout;

import androidx.wear.protolayout.protobuf.B_2;
import androidx.wear.protolayout.protobuf.X_2;
import androidx.wear.protolayout.protobuf.Z_2;
import androidx.wear.protolayout.protobuf.a0_2;
import androidx.wear.protolayout.protobuf.w_2;
import androidx.wear.protolayout.protobuf.x_2;
import androidx.wear.protolayout.protobuf.y_2;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Supplier;

public abstract class LiteMessage extends y_2 {
    /** What dynamicMethod needs of one message type: its default instance, constructor, builder, field names and parser. */
    private static final class Kind {
        final LiteMessage defaultInstance;
        final Supplier<? extends LiteMessage> factory;
        final Function<y_2, ? extends w_2> builder;
        final Object[] fields;
        volatile X_2 parser;

        Kind(LiteMessage defaultInstance, Supplier<? extends LiteMessage> factory,
                Function<y_2, ? extends w_2> builder, Object[] fields) {
            this.defaultInstance = defaultInstance;
            this.factory = factory;
            this.builder = builder;
            this.fields = fields;
        }
    }

    private static final ConcurrentHashMap<Class<?>, Kind> KINDS = new ConcurrentHashMap<>();

    /** Makes and registers a message type's default instance (registerDefaultInstance); fields as its message info lists them. */
    protected static <T extends LiteMessage> T register(Supplier<T> factory, Object... fields) {
        return register(factory, MessageBuilder::new, fields);
    }

    /** As {@link #register(Supplier, Object...)}, for a message whose builder is its own class. */
    protected static <T extends LiteMessage> T register(Supplier<T> factory, Function<y_2, ? extends w_2> builder,
            Object... fields) {
        T defaultInstance = factory.get();
        KINDS.put(defaultInstance.getClass(), new Kind(defaultInstance, factory, builder, fields));
        y_2.o(defaultInstance.getClass(), defaultInstance);
        return defaultInstance;
    }

    @Override
    public final Object e(int methodToInvoke) {
        Kind kind = KINDS.get(getClass());
        switch (MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new a0_2(kind.defaultInstance, "", kind.fields.clone());
            case 3:
                return kind.factory.get();
            case 4:
                return kind.builder.apply(kind.defaultInstance);
            case 5:
                return kind.defaultInstance;
            case 6:
                X_2 parser = kind.parser;
                if (parser == null) {
                    synchronized (kind) {
                        parser = kind.parser;
                        if (parser == null) {
                            parser = new x_2();
                            kind.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** ensureXIsMutable of a repeated field: the list itself while it may change, else a modifiable copy of it. */
    protected static B_2 mutable(B_2 list) {
        if (((Z_2) list).isModifiable()) {
            return list;
        }
        Z_2 copy = new Z_2();
        copy.addAll(list);
        return copy;
    }
}
