// Stand-in for a Compose foundation lazy-layout holder whose c is cleared on dispose.
package x;

public final class n_2 {
    public Object c;
}
