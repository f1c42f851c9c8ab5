// Stands in for kotlin.jvm.internal.FunctionReferenceImpl; extends it.
package runtime;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class MethodRef extends FunctionReferenceImpl {
    public MethodRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
