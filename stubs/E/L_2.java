// Stand-in for androidx.compose.runtime.DisposableEffectScope: onDispose wraps a block as the effect's result.
package E;

import kotlin.jvm.functions.Function0;

public final class L_2 {
    public final K_2 onDispose(final Function0<?> block) {
        return new K_2() {
            @Override
            public void a() {
                block.invoke();
            }
        };
    }
}
