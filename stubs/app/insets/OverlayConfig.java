// Stand-in for androidx WindowInsetsControllerCompat.Impl under the name app.insets.OverlayConfig.
package app.insets;

import android.view.Window;

public class OverlayConfig extends windowcontrol.InsetsController {
    public OverlayConfig(Window window, app.bridge.ViewMessenger keyboard) {
        super(window, keyboard);
    }
}
