// Stand-in for the lite-style plumbing Tink's protobuf messages share (builder copy-on-write, parseFrom, toByteString), over the real message builder.
package proto;

import com.google.crypto.tink.shaded.protobuf.C_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import java.util.function.Function;
import java.util.function.UnaryOperator;

public abstract class TinkProto<B extends MessageLite.Builder> {
    public final B proto;

    TinkProto(B proto) {
        this.proto = proto;
    }

    /** A real message's parseFrom(ByteString, ExtensionRegistryLite). */
    interface Parser {
        MessageLite parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;
    }

    /** The copy step of a builder over these messages: a new message around a clone of the given one's builder. */
    @SuppressWarnings("unchecked")
    static <B extends MessageLite.Builder, M extends TinkProto<B>> UnaryOperator<Object> copier(Function<B, M> wrap) {
        return m -> wrap.apply((B) ((M) m).proto.clone());
    }

    /** newBuilder: a builder over a new message around the given real builder. */
    static <B extends MessageLite.Builder, M extends TinkProto<B>> u_2 builder(B proto, Function<B, M> wrap) {
        return new u_2(wrap.apply(proto), copier(wrap));
    }

    /** parseFrom: the real message parsed, as a new message around its builder. */
    @SuppressWarnings("unchecked")
    static <B extends MessageLite.Builder, M extends TinkProto<B>> M parse(h_2 data, o_2 registry, Parser parser,
            Function<B, M> wrap) throws C_2 {
        try {
            return wrap.apply((B) parser.parseFrom(data.bytes, registry.registry).toBuilder());
        } catch (InvalidProtocolBufferException e) {
            throw new C_2(e);
        }
    }

    /** toByteString. */
    public h_2 f() {
        return new h_2(proto.build().toByteString());
    }
}
