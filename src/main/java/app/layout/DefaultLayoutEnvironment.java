/*
 * Serves as a fixed fallback environment: one shared instance always reports the same density
 * object, a constant packed size and left-to-right direction.
 */
package app.layout;

import E0.j_2;

/**
 * 默认布局环境（密度为 1，尺寸未指定，方向为 LTR）。
 * Default layout environment with unit density and unspecified size.
 */
public final class DefaultLayoutEnvironment implements LayoutEnvironment {

    public static final DefaultLayoutEnvironment INSTANCE = new DefaultLayoutEnvironment();

    /**
     * Built once, so every getDensity call returns this same object.
     */
    public static final E0.c_2 UNIT_DENSITY = new E0.c_2(1.0f, 1.0f);

    @Override
    public final E0.b_2 getDensity() {
        return UNIT_DENSITY;
    }

    @Override
    public final long getSize() {
        // 两个 NaN float 分量打包为 long
        return 9205357640488583168L;
    }

    @Override
    public final j_2 getLayoutDirection() {
        return j_2.Ltr;
    }
}
