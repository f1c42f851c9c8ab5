// Stand-in for androidx SoftwareKeyboardControllerCompat (made on a View) under the name common.ViewWrapper.
package common;

import android.view.View;

public class ViewWrapper extends app.bridge.ViewMessenger {
    public ViewWrapper(View view) {
        super(view);
    }
}
