// Stand-in for androidx.compose.animation.core.Transition (h = onDisposed: drops its running animations).
package r;

import java.util.ArrayList;
import java.util.List;

public final class U_2 {
    public final List<Object> animations = new ArrayList<>();

    public final void h() {
        animations.clear();
    }
}
