// Stand-in for androidx.compose.ui.Modifier.Element.
package Q;

import java.util.List;

public interface j_2 extends l_2 {
    @Override
    default void collect(List<j_2> out) {
        out.add(this);
    }
}
