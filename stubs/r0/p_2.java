// Stand-in for androidx.compose.ui.semantics.SemanticsProperties (a = ContentDescription).
package r0;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class p_2 {
    public static final SemanticsPropertyKey a = new SemanticsPropertyKey("ContentDescription");
    public static final SemanticsPropertyKey Role = new SemanticsPropertyKey("Role");

    private p_2() {
    }
}
