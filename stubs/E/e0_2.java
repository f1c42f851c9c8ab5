// Stand-in for androidx.compose.runtime.MutableState under its short name.
package E;

public interface e0_2<T> extends Y0_2<T>, androidx.compose.runtime.MutableState<T> {
}
