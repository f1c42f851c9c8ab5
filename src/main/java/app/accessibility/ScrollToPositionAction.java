package app.accessibility;

import K2.a_2;

/**
 * 滚动到指定位置操作的参数类型。
 * Argument type for the scroll to position action.
 */
public abstract class ScrollToPositionAction extends a_2 {
}
