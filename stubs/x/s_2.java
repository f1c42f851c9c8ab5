// Stand-in for CoroutineContext.plus as a static (k = first + second).
package x;

import kotlin.coroutines.CoroutineContext;

public final class s_2 {
    private s_2() {
    }

    public static CoroutineContext k(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
