// Stand-in for androidx WindowInsetsControllerCompat's API-level Impl under the name insets.InsetsControllerLegacy.
package insets;

import android.view.Window;

public class InsetsControllerLegacy extends windowcontrol.InsetsController {
    public InsetsControllerLegacy(Window window, app.bridge.ViewMessenger keyboard) {
        super(window, keyboard);
    }
}
