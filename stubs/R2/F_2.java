// Stands in for kotlinx.coroutines.Dispatchers (a is Dispatchers.Default).
package R2;

public final class F_2 {
    public static final Y2.e_2 a = new Y2.e_2();

    private F_2() {
    }
}
