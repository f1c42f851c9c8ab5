// Stand-in for androidx WindowInsetsControllerCompat's API-level Impl under the name app.windowinsets.Api26Controller.
package app.windowinsets;

import android.view.Window;

public class Api26Controller extends app.insets.OverlayConfig {
    public Api26Controller(Window window, app.bridge.ViewMessenger keyboard) {
        super(window, keyboard);
    }
}
