// Stands in for kotlin.Pair (first in g, second in h).
package b2;

public class c_2 {
    public final Object g;
    public final Object h;

    public c_2(Object first, Object second) {
        this.g = first;
        this.h = second;
    }
}
