// Stand-in for the same merged name as app.bridge.ViewMessenger (SoftwareKeyboardControllerCompat + BinaryMessenger) under the name views.ViewCompatHelper.
package views;

import android.view.View;
import io.flutter.plugin.common.BinaryMessenger;

public class ViewCompatHelper extends app.bridge.ViewMessenger {
    public ViewCompatHelper(View view) {
        super(view);
    }

    public ViewCompatHelper(BinaryMessenger messenger) {
        super(messenger);
    }
}
