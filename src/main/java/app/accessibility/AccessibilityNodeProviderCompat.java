/*
 * Adapts an i_2 to the platform AccessibilityNodeProvider: each callback forwards to one of its
 * methods, and any returned e_2 is unwrapped to its platform AccessibilityNodeInfo through field
 * a.
 */
package app.accessibility;

import A0.i_2;

import U0.e_2;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * 辅助功能节点提供者兼容实现。
 * Accessibility node provider compat implementation.
 */
public final class AccessibilityNodeProviderCompat extends AccessibilityNodeProvider {

    public final i_2 delegate;

    public AccessibilityNodeProviderCompat(i_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(
            int virtualViewId,
            AccessibilityNodeInfo info,
            String extraDataKey,
            Bundle arguments) {
        // The incoming platform info is wrapped in a fresh e_2, so the delegate works on the same
        // underlying node the platform passed in.
        delegate.j(virtualViewId, new e_2(info), extraDataKey, arguments);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        e_2 node = delegate.k(virtualViewId);
        // A null wrapper yields null here instead of failing on field a.
        return node == null ? null : node.a;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String searched, int virtualViewId) {
        // Always returns null; text searches are not forwarded to the delegate.
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        // The focus kind argument is not passed on, so every focus query gets whatever m returns.
        e_2 node = delegate.m();
        return node == null ? null : node.a;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return delegate.q(virtualViewId, action, arguments);
    }
}
