// Stand-in for a Compose foundation lazy-layout holder whose b is cleared on dispose.
package x;

public final class C_2 {
    public Object b;
}
