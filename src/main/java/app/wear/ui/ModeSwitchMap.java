/*
 * Builds, once at class load, a table indexed by FlashCategory ordinal: MEMO gives 1, IDEA 2, MOOD
 * 3, and any other category 0. Each store sits in its own try, so a missing constant only leaves
 * its slot at 0.
 */
package app.wear.ui;

import com.qualelin.shannian.wear.model.FlashCategory;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$U1$k_2;

    static {
        int[] modeMap = new int[FlashCategory.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            FlashCategory secondMode = FlashCategory.IDEA;
            modeMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        int[] categoryMap = new int[FlashCategory.values().length];
        try {
            categoryMap[FlashCategory.MEMO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            categoryMap[FlashCategory.IDEA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            categoryMap[FlashCategory.MOOD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$U1$k_2 = categoryMap;
    }
}
