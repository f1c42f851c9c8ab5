/*
 * Reads the platform accessibility delegate currently set on a view.
 */
package ui.compat;

import android.view.View;

public abstract class ViewDelegates {
    public static View.AccessibilityDelegate accessibilityDelegateOf(View view) {
        return view.getAccessibilityDelegate();
    }
}
