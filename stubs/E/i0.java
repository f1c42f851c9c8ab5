// Stand-in for androidx.compose.runtime.MutableIntState (g = intValue, h = set).
package E;

public interface i0 extends e0_2<Integer> {
    int g();

    void h(int value);
}
