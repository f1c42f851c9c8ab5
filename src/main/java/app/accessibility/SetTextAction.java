package app.accessibility;

import K2.a_2;

/**
 * 操作 131072 的参数类型。
 * Argument type for action 131072.
 */
public abstract class SetTextAction extends a_2 {
}
