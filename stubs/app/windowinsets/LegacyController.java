// Stand-in for androidx WindowInsetsControllerCompat's API-level Impl under the name app.windowinsets.LegacyController.
package app.windowinsets;

import android.view.Window;

public class LegacyController extends app.insets.OverlayConfig {
    public LegacyController(Window window, app.bridge.ViewMessenger keyboard) {
        super(window, keyboard);
    }
}
