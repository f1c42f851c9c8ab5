// Stand-in for androidx WindowInsetsControllerCompat's API-level Impl under the name insets.InsetsApi35.
package insets;

import android.view.Window;

public class InsetsApi35 extends windowcontrol.InsetsController {
    public InsetsApi35(Window window, app.bridge.ViewMessenger keyboard) {
        super(window, keyboard);
    }
}
