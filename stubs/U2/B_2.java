// Stands in for kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value).
package U2;

public final class B_2 {
    private B_2() {
    }

    public static L_2 a(Object value) {
        return new L_2(value);
    }
}
