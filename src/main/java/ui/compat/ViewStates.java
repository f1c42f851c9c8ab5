/*
 * Reads a view's accessibility state description from the platform.
 */
package ui.compat;

import android.view.View;

public abstract class ViewStates {
    public static CharSequence stateDescriptionOf(View view) {
        return view.getStateDescription();
    }
}
