package app.accessibility;

import K2.a_2;

/**
 * 操作 2097152 的参数类型。
 * Argument type for action 2097152.
 */
public abstract class ShowTextAction extends a_2 {
}
