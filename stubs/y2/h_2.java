// Stands in for kotlin.coroutines.CoroutineContext; extends it.
package y2;

import kotlin.coroutines.CoroutineContext;

public interface h_2 extends CoroutineContext {
}
