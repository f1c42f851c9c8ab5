// Stands in for kotlin.coroutines.Continuation; extends it.
package y2;

import kotlin.coroutines.Continuation;

public interface c_2 extends Continuation<Object> {
}
