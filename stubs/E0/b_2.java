// Stand-in for androidx.compose.ui.unit.Density (a = density, j = fontScale).
package E0;

public interface b_2 {
    float a();

    float j();
}
