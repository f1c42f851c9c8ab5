// Stand-in for a Compose ui.platform registry entry whose a.a() unregisters it on dispose.
package m0;

public final class b0_2 {
    public final E.K_2 a;

    public b0_2(E.K_2 unregister) {
        this.a = unregister;
    }
}
