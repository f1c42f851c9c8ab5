/*
 * Orders maps by their appName string using the supplied Collator, so sorting follows that
 * collator's rules rather than raw character codes. A missing or null appName compares as the
 * empty string. Both mode values compare the same way.
 */
package app.assist3;

import java.text.Collator;
import java.util.Comparator;
import java.util.Map;

public final class AppNameComparator implements Comparator {
    public final int mode;
    public final Collator collator;

    public AppNameComparator(Collator collator, int i) {
        this.mode = i;
        this.collator = collator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Map<String, Object> left = (Map) obj;
                Map<String, Object> right = (Map) obj2;
                String leftName = (String) left.get("appName");
                // Defaulting both sides to the empty string keeps nameless entries comparable, and
                // two nameless maps compare as equal, giving 0.
                if (leftName == null) {
                    leftName = "";
                }
                String rightName = (String) right.get("appName");
                return this.collator.compare(leftName, rightName != null ? rightName : "");
            default:
                Map<String, Object> left2 = (Map) obj;
                Map<String, Object> right2 = (Map) obj2;
                String leftName2 = (String) left2.get("appName");
                if (leftName2 == null) {
                    leftName2 = "";
                }
                String rightName2 = (String) right2.get("appName");
                return this.collator.compare(leftName2, rightName2 != null ? rightName2 : "");
        }
    }
}
