// Stand-in for androidx WindowInsetsControllerCompat's API-level Impl under the name insets.InsetsControllerApi26.
package insets;

import android.view.Window;

public class InsetsControllerApi26 extends windowcontrol.InsetsController {
    public InsetsControllerApi26(Window window, app.bridge.ViewMessenger keyboard) {
        super(window, keyboard);
    }
}
