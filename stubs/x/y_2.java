// Stand-in for Compose foundation's LazyLayoutPinnableItem (d = pins count, b = release one pin).
package x;

public final class y_2 {
    public final E.i0 d = androidx.compose.runtime.SnapshotStateKt.mutableIntStateOf(0);

    public final void b() {
        int pins = d.g();
        if (pins > 0) {
            d.h(pins - 1);
        }
    }
}
