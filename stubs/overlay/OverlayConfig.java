// Stand-in for the flutter_overlay_window plugin's WindowSetup under the name overlay.OverlayConfig: the overlay's window flag and drag setting.
package overlay;

public final class OverlayConfig {
    public static int flag = 8;
    public static boolean enableDrag;

    private OverlayConfig() {}

    public static void setFlag(String name) {
        if ("flagNotFocusable".equals(name) || "defaultFlag".equals(name)) {
            flag = 8;
        } else if ("flagNotTouchable".equals(name) || "clickThrough".equals(name)) {
            flag = 8 | 16;
        } else {
            flag = 32;
        }
    }
}
