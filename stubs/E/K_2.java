// Stand-in for androidx.compose.runtime.DisposableEffectResult (a = dispose).
package E;

public interface K_2 {
    void a();
}
