package app.accessibility;

import K2.a_2;

/**
 * 移动窗口操作的参数类型。
 * Argument type for the move window action.
 */
public abstract class MoveWindowAction extends a_2 {
}
