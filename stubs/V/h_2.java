// Stand-in for androidx.compose.ui.focus.FocusDirection's values (i = Enter).
package V;

public final class h_2 {
    public static final int i = 7;

    private h_2() {
    }
}
