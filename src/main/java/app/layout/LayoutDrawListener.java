package app.layout;

import Q.j_2;

import l0.C_2;

/**
 * 布局绘制监听器。
 * Layout draw listener.
 */
public interface LayoutDrawListener extends j_2 {

    /**
     * 在给定目标上绘制内容。
     * Draws the content into the given target.
     *
     * @param canvas 绘制目标 / draw target
     */
    void drawInto(C_2 canvas);
}
