package app.accessibility;

import K2.a_2;

/**
 * 设置进度操作的参数类型。
 * Argument type for the set progress action.
 */
public abstract class SetProgressAction extends a_2 {
}
