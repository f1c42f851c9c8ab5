// Stand-in for androidx.compose.runtime.MutableFloatState (g = floatValue, h = set).
package E;

public interface h0_2 extends e0_2<Float> {
    float g();

    void h(float value);
}
