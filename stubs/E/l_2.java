// Stand-in for androidx.compose.runtime.Composer.Companion (a = Empty, the marker for an unset slot).
package E;

public final class l_2 {
    public static final Object a = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    private l_2() {
    }
}
