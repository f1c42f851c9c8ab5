/*
 * Holds a start line and an end line for layout. toString picks its format by mKind: kind 1 prints
 * the line pair among other fields, and any other kind uses the default Object form.
 */
package ui.compat;

import common.HashUtil;

public final class LayoutState {
    public int endLine;
    public final int mKind;
    public int startLine;

    public LayoutState() {
        this.mKind = 0;
    }

    @Override
    public String toString() {
        switch (this.mKind) {
            case 1:
                // The other fields print as a literal 0. appendTail adds the end line and the
                // closing brace.
                return HashUtil.appendTail(new StringBuilder("LayoutState{mAvailable=").append(0).append(", mCurrentPosition=")
                        .append(0).append(", mItemDirection=").append(0).append(", mLayoutDirection=").append(0)
                        .append(", mStartLine=").append(this.startLine).append(", mEndLine="), this.endLine, '}');
            default:
                return super.toString();
        }
    }
}
