// Stand-in for androidx.compose.runtime.State under its short name.
package E;

public interface Y0_2<T> extends androidx.compose.runtime.State<T> {
}
