// Stand-in for androidx WindowInsetsControllerCompat's API-level Impl under the name insets.InsetsControllerApi30.
package insets;

import android.view.Window;

public class InsetsControllerApi30 extends windowcontrol.InsetsController {
    public InsetsControllerApi30(Window window, app.bridge.ViewMessenger keyboard) {
        super(window, keyboard);
    }
}
