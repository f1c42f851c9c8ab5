// Stand-in for androidx WindowInsetsControllerCompat's API-level Impl under the name insets.InsetsApi20.
package insets;

import android.view.Window;

public class InsetsApi20 extends windowcontrol.InsetsController {
    public InsetsApi20(Window window, app.bridge.ViewMessenger keyboard) {
        super(window, keyboard);
    }
}
