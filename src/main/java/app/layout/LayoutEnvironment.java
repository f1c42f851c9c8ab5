package app.layout;

import E0.j_2;

/**
 * 布局环境接口，提供密度/尺寸/方向上下文。
 * Provides density/size/direction context.
 */
public interface LayoutEnvironment {

    /**
     * 获取当前密度上下文。
     * Gets the current density context.
     */
    E0.b_2 getDensity();

    /**
     * 获取当前尺寸（以打包后的 long 表示）。
     * Gets the current size (packed into a long).
     */
    long getSize();

    /**
     * 获取当前布局方向。
     * Gets the current layout direction.
     */
    j_2 getLayoutDirection();
}
