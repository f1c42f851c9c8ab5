// Stand-in for androidx.compose.foundation.pager.PagerScope.
package y;

public final class x_2 {
    public static final x_2 INSTANCE = new x_2();
}
