/*
 * Installs a compat accessibility delegate on a ViewGroup by setting its underlying
 * platformDelegate. It also makes sure the view is reported as important for accessibility.
 */
package ui.compat;

import android.view.ViewGroup;

import java.util.WeakHashMap;

public abstract class AccessibilityHelper {
    public static final int defaultFlags;

    public static void setAccessibilityDelegateCompat(ViewGroup viewGroup, AccessibilityDelegateCompat accessibilityDelegateCompat) {
        // When asked to clear the delegate while the view holds a DelegateMarker delegate, the
        // view gets a fresh default compat delegate instead of null.
        if (accessibilityDelegateCompat == null && (ViewDelegates.accessibilityDelegateOf(viewGroup) instanceof DelegateMarker)) {
            accessibilityDelegateCompat = new AccessibilityDelegateCompat();
        }
        // Promote IMPORTANT_FOR_ACCESSIBILITY_AUTO (0) to YES (1).
        if (viewGroup.getImportantForAccessibility() == 0) {
            viewGroup.setImportantForAccessibility(1);
        }
        // A null compat object removes the platform delegate entirely.
        viewGroup.setAccessibilityDelegate(accessibilityDelegateCompat == null ? null : accessibilityDelegateCompat.platformDelegate);
    }

    static {
        defaultFlags = 0;
        new WeakHashMap();
    }
}
