// Stand-in for androidx WindowInsetsControllerCompat's API-level Impl under the name insets.InsetsControllerApi35.
package insets;

import android.view.Window;

public class InsetsControllerApi35 extends windowcontrol.InsetsController {
    public InsetsControllerApi35(Window window, app.bridge.ViewMessenger keyboard) {
        super(window, keyboard);
    }
}
