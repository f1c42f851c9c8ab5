/*
 * Asks the platform to dispatch window insets to a view again.
 */
package ui.compat;

import android.view.View;

public abstract class ViewInsets {
    public static void requestInsets(View view) {
        view.requestApplyInsets();
    }
}
