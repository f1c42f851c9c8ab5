// Stands in for kotlinx.coroutines statics: SupervisorJob (c), CoroutineScope(context) (a),
// launch with its default mask (q) and CoroutineScope.isActive (o); hands on to kotlinx.
package R2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class x_2 {
    private x_2() {
    }

    public static W2.c_2 a(CoroutineContext context) {
        return new W2.c_2(context);
    }

    public static j0_2 c() {
        return new j0_2(SupervisorKt.SupervisorJob(null));
    }

    public static boolean o(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    // mask bit 1: context takes its default, bit 2: start takes its default.
    public static Job q(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }
}
