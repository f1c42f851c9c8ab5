// Stand-in for androidx WindowInsetsControllerCompat's API-level Impl under the name insets.InsetsApi30.
package insets;

import android.view.Window;

public class InsetsApi30 extends windowcontrol.InsetsController {
    public InsetsApi30(Window window, app.bridge.ViewMessenger keyboard) {
        super(window, keyboard);
    }
}
