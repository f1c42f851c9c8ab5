// Stand-in for the block CacheDrawScope.onDrawBehind builds (kind 1): run the drawer, then drawContent().
package O;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1<Object, Unit> {
    public final Function1 block;
    public final int kind;

    public b_2(Function1 block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object scope) {
        block.invoke(scope);
        if (kind == 1) {
            ((l0.C_2) scope).drawContent();
        }
        return Unit.INSTANCE;
    }
}
