// Stands in for kotlin.random.Random.Default (g is its platform random).
package s2;

public final class d_2 {
    public static final a_2 g = new a_2();

    private d_2() {
    }
}
