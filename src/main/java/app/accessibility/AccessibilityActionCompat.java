/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an integer id, and
 * builds a fixed table of standard actions once, when the class loads. Each instance either adopts
 * a supplied platform action or creates one from the id and an optional label. Equality, hashing
 * and the fallback label in toString all rest on that wrapped platform action rather than on the
 * id. A handful of table entries are also kept in static fields so callers can refer to them by
 * name.
 */
package app.accessibility;

import T0.o_2;

import U0.e_2;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Accessibility action compat action item.
 * Accessibility action compat action 项。
 */
public final class AccessibilityActionCompat {

    /**
     * Named handles to selected table entries; each holds the instance created for it in the
     * static block below.
     */
    public static final AccessibilityActionCompat ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat CLEAR_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat SCROLL_FORWARD;
    public static final AccessibilityActionCompat SCROLL_BACKWARD;
    public static final AccessibilityActionCompat SCROLL_UP;
    public static final AccessibilityActionCompat SCROLL_LEFT;
    public static final AccessibilityActionCompat SCROLL_DOWN;
    public static final AccessibilityActionCompat SCROLL_RIGHT;
    /**
     * Always non-null after construction: either the supplied platform action or one created from
     * actionId and the label.
     */
    public final Object delegate;
    /**
     * Kept next to the delegate for the symbolic name in toString; equals and hashCode ignore it.
     */
    public final int actionId;

    static {
        // The first group passes only single-bit ids, doubling from 1 up to 2097152, with no
        // delegate, so the constructor creates a platform AccessibilityAction for each from its id
        // and a null label.
        new AccessibilityActionCompat(null, 1, null, null);
        new AccessibilityActionCompat(null, 2, null, null);
        new AccessibilityActionCompat(null, 4, null, null);
        new AccessibilityActionCompat(null, 8, null, null);
        new AccessibilityActionCompat(null, 16, null, null);
        new AccessibilityActionCompat(null, 32, null, null);
        ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 64, null, null);
        CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 128, null, null);
        // The fourth argument names the argument type paired with this action id.
        new AccessibilityActionCompat(null, 256, null, TextNavigationAction.class);
        new AccessibilityActionCompat(null, 512, null, TextNavigationAction.class);
        new AccessibilityActionCompat(null, 1024, null, TextSelectionAction.class);
        new AccessibilityActionCompat(null, 2048, null, TextSelectionAction.class);
        SCROLL_FORWARD = new AccessibilityActionCompat(null, 4096, null, null);
        SCROLL_BACKWARD = new AccessibilityActionCompat(null, 8192, null, null);
        new AccessibilityActionCompat(null, 16384, null, null);
        new AccessibilityActionCompat(null, 32768, null, null);
        new AccessibilityActionCompat(null, 65536, null, null);
        new AccessibilityActionCompat(null, 131072, null, SetTextAction.class);
        new AccessibilityActionCompat(null, 262144, null, null);
        new AccessibilityActionCompat(null, 524288, null, null);
        new AccessibilityActionCompat(null, 1048576, null, null);
        new AccessibilityActionCompat(null, 2097152, null, ShowTextAction.class);
        // Read once here and used below to decide which platform action constants are requested on
        // this device.
        int sdkInt = Build.VERSION.SDK_INT;
        // From here on the entries adopt the platform's own predefined action objects, with ids
        // taken from android.R.id, so equals matches them against those same platform constants.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, null, ScrollToPositionAction.class);
        SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp, null, null);
        SCROLL_LEFT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, null, null);
        SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, null, null);
        SCROLL_RIGHT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP,
                android.R.id.accessibilityActionPageUp, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN,
                android.R.id.accessibilityActionPageDown, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT,
                android.R.id.accessibilityActionPageLeft, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT,
                android.R.id.accessibilityActionPageRight, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress, null, SetProgressAction.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW,
                android.R.id.accessibilityActionMoveWindow, null, MoveWindowAction.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP,
                android.R.id.accessibilityActionShowTooltip, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP,
                android.R.id.accessibilityActionHideTooltip, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD,
                android.R.id.accessibilityActionPressAndHold, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER,
                android.R.id.accessibilityActionImeEnter, null, null);
        // Below the API level each ternary tests (32 here, 33 and 34 further down), the delegate
        // is null and the constructor substitutes a new action built from the id with no label.
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null, null);
        new AccessibilityActionCompat(sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null, null);
        // This entry gets its platform action from o_2.a() and falls back the same way when the
        // check fails.
        new AccessibilityActionCompat(sdkInt >= 34 ? o_2.a() : null,
                android.R.id.accessibilityActionScrollInDirection, null, null);
    }

    /**
     * Constructor with label.
     * 带标签的构造函数。
     *
     * @param label action label / 操作标签
     * @param actionId action identifier / 操作标识
     */
    public AccessibilityActionCompat(String label, int actionId) {
        // Always builds a new platform action from actionId and label, because the delegate passed
        // on is null.
        this(null, actionId, label, null);
    }

    public AccessibilityActionCompat(
            Object delegate,
            int actionId,
            CharSequence label,
            Class targetResId) {
        this.actionId = actionId;
        // A supplied delegate wins and the label is then ignored; only a null delegate leads to
        // creating an AccessibilityAction(actionId, label).
        this.delegate = delegate != null
                ? delegate
                : new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
    }

    /**
     * Equality is decided only by the wrapped platform action, not by actionId, and hashCode below
     * hashes that same object, so the two stay consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof AccessibilityActionCompat)) return false;
        Object other = ((AccessibilityActionCompat) o).delegate;
        if (this.delegate == null) return other == null;
        return this.delegate.equals(other);
    }

    @Override
    public final int hashCode() {
        return delegate != null ? delegate.hashCode() : 0;
    }

    /**
     * Starts from the string e_2.d returns for actionId; when that is "ACTION_UNKNOWN" and the
     * platform action carries a label, the label is printed instead.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String symbolicName = e_2.d(actionId);
        // The cast assumes the delegate is a platform AccessibilityAction, which holds for every
        // instance that was created without an explicit delegate.
        if (symbolicName.equals("ACTION_UNKNOWN")
                && ((AccessibilityNodeInfo.AccessibilityAction) delegate).getLabel() != null) {
            symbolicName = ((AccessibilityNodeInfo.AccessibilityAction) delegate).getLabel().toString();
        }
        sb.append(symbolicName);
        return sb.toString();
    }
}
