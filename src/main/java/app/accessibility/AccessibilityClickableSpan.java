/*
 * Turns a tap on a piece of accessibility text into an action on a node, replaying the remembered
 * span id, node and action id when clicked.
 */
package app.accessibility;

import U0.e_2;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的辅助功能文本片段。
 * Clickable span for accessibility text.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {

    public final int spanId;
    public final e_2 nodeInfoCompat;
    public final int actionId;

    /**
     * 创建可点击辅助功能文本片段。
     * Creates a clickable accessibility span.
     *
     * @param spanId 片段 ID / span id
     * @param nodeInfo 节点信息 / node info
     * @param actionId 操作 ID / action id
     */
    public AccessibilityClickableSpan(int spanId, e_2 nodeInfo, int actionId) {
        this.spanId = spanId;
        this.nodeInfoCompat = nodeInfo;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View widget) {
        // 携带片段 ID 执行操作
        Bundle args = new Bundle();
        // The span id travels in the argument bundle so whatever handles actionId can tell which
        // span was tapped; the clicked View is not used.
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        // Field a is the platform AccessibilityNodeInfo, which AccessibilityNodeProviderCompat
        // unwraps the same way.
        nodeInfoCompat.a.performAction(actionId, args);
    }
}
