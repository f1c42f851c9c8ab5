// Stand-in for androidx.compose.runtime.MutableLongState (g = longValue, h = set).
package E;

public interface j0_2 extends e0_2<Long> {
    long g();

    void h(long value);
}
