// Stand-in for androidx WindowInsetsControllerCompat's API-level Impl under the name app.windowinsets.Api35Controller.
package app.windowinsets;

import android.view.Window;

public class Api35Controller extends app.insets.OverlayConfig {
    public Api35Controller(Window window, app.bridge.ViewMessenger keyboard) {
        super(window, keyboard);
    }
}
