// Stand-in for androidx.compose.animation.AnimatedVisibilityScope.
package q;

public final class j_2 {
}
