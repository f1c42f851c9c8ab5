/*
 * API-28 window attribute outline: lets the overlay window draw into the display cutout on the
 * short edges.
 */
package app.attrs;

import android.view.WindowManager;

public abstract class WindowAttrHelper {
    public static void applyCutoutMode(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
