// Stands in for kotlin.collections.MapsKt.mapOf (one pair and vararg pairs); hands on to MapsKt.
package c2;

import b2.c_2;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class u_2 {
    private u_2() {
    }

    public static Map d0(c_2 pair) {
        return MapsKt.mapOf(new Pair(pair.g, pair.h));
    }

    public static Map e0(c_2[] pairs) {
        Pair[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new Pair(pairs[i].g, pairs[i].h);
        }
        return MapsKt.mapOf(real);
    }
}
