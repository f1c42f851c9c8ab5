// Stand-in for the flutter_overlay_window plugin's WindowSetup.positionGravity under the name app.common.OverlayConfig: "left", "right" or "auto".
package app.common;

public final class OverlayConfig {
    public static String snapSide = "auto";

    private OverlayConfig() {}
}
