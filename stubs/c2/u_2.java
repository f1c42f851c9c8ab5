// Stands in for kotlin.collections.MapsKt.mapOf (one pair and vararg pairs); hands on to MapsKt.
package c2;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class u_2 {
    private u_2() {
    }

    public static Map d0(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static Map e0(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
