// Stand-in for androidx.lifecycle.ProcessLifecycleOwner with its fields under their R8 names: l registry, h resumed count, g started count, i pause sent, j stop sent.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public final LifecycleRegistry l = new LifecycleRegistry();
    public int h;
    public int g;
    public boolean i = true;
    public boolean j = true;
}
