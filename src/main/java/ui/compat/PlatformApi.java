/*
 * Static pass-throughs to newer Android platform calls: the scroll-in-direction accessibility
 * action, per-axis velocity, node bounds, container title and data sensitivity, per-device fling
 * limits, and the fields of a back gesture event. Each method forwards its arguments unchanged and
 * returns the platform result. Callers must run on a platform level that provides these methods.
 */
package ui.compat;

import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.BackEvent;

public abstract class PlatformApi {
    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static float axisVelocity(VelocityTracker velocityTracker, int axis) {
        return velocityTracker.getAxisVelocity(axis);
    }

    /**
     * Fills the caller's Rect in place instead of returning a new one.
     */
    public static void readBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence readContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    /**
     * The limit is looked up per input device, motion axis and source, so different inputs can
     * have different fling thresholds.
     */
    public static int maxFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
    }

    public static int minFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
    }

    public static boolean isDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    /**
     * Progress of the back gesture; backSwipeEdge, backTouchX and backTouchY read the other fields
     * of the same event.
     */
    public static float backProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public static int backSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public static float backTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public static float backTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
