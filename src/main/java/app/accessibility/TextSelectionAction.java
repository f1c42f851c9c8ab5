package app.accessibility;

import K2.a_2;

/**
 * 操作 1024 与 2048 的参数类型。
 * Argument type for actions 1024 and 2048.
 */
public abstract class TextSelectionAction extends a_2 {
}
