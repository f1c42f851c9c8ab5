package app.accessibility;

import K2.a_2;

/**
 * 操作 256 与 512 的参数类型。
 * Argument type for actions 256 and 512.
 */
public abstract class TextNavigationAction extends a_2 {
}
