// Stands in for kotlin.Pair under its readable alias; the same pair as b2.c_2.
package b2;

public class Pair extends c_2 {
    public Pair(Object first, Object second) {
        super(first, second);
    }
}
