// Stand-in for androidx WindowInsetsControllerCompat's API-level Impl under the name insets.InsetsApi26.
package insets;

import android.view.Window;

public class InsetsApi26 extends windowcontrol.InsetsController {
    public InsetsApi26(Window window, app.bridge.ViewMessenger keyboard) {
        super(window, keyboard);
    }
}
