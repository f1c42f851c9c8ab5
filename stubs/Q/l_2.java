// Stand-in for androidx.compose.ui.Modifier: an ordered chain of elements (Companion is the empty modifier).
package Q;

import java.util.ArrayList;
import java.util.List;

public interface l_2 {
    l_2 Companion = new Empty();

    default l_2 then(l_2 other) {
        if (other == null || other == Companion) {
            return this;
        }
        if (this == Companion) {
            return other;
        }
        return new Combined(this, other);
    }

    /** Appends this modifier's elements, outermost first. */
    void collect(List<j_2> out);

    default List<j_2> elements() {
        List<j_2> out = new ArrayList<>();
        collect(out);
        return out;
    }

    final class Empty implements l_2 {
        Empty() {
        }

        @Override
        public void collect(List<j_2> out) {
        }

        @Override
        public String toString() {
            return "Modifier";
        }
    }

    /**
     * Compares by identity, whereas Compose's CombinedModifier compares its outer and inner
     * modifiers.
     */
    final class Combined implements l_2 {
        private final l_2 outer;
        private final l_2 inner;

        Combined(l_2 outer, l_2 inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public void collect(List<j_2> out) {
            outer.collect(out);
            inner.collect(out);
        }
    }
}
