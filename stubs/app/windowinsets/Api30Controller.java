// Stand-in for androidx WindowInsetsControllerCompat's API-level Impl under the name app.windowinsets.Api30Controller.
package app.windowinsets;

import android.view.Window;

public class Api30Controller extends app.insets.OverlayConfig {
    public Api30Controller(Window window, app.bridge.ViewMessenger keyboard) {
        super(window, keyboard);
    }
}
