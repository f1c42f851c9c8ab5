// Stand-in for androidx WindowInsetsControllerCompat (its Impl base) under the name windowcontrol.InsetsController: light bars and showing the IME through the platform WindowInsetsController.
package windowcontrol;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

/**
 * Uses the platform insets controller on API 30 and later, else view flags or InputMethodManager.
 */
public class InsetsController {
    protected final Window window;
    protected final View view;

    public InsetsController(Window window, app.bridge.ViewMessenger keyboard) {
        this.window = window;
        this.view = keyboard != null && keyboard.view != null ? keyboard.view : window.getDecorView();
    }

    public void setLightStatusBars(boolean light) {
        setAppearance(light, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setLightNavigationBars(boolean light) {
        setAppearance(light, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    private void setAppearance(boolean light, int appearance, int legacyFlag) {
        if (Build.VERSION.SDK_INT >= 30 && window.getInsetsController() != null) {
            window.getInsetsController().setSystemBarsAppearance(light ? appearance : 0, appearance);
            return;
        }
        // Applies at every older level; androidx skips light status bars before API 23 and
        // navigation bars before 26.
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | legacyFlag : flags & ~legacyFlag);
    }

    public void showIme() {
        if (Build.VERSION.SDK_INT >= 30 && window.getInsetsController() != null) {
            window.getInsetsController().show(WindowInsets.Type.ime());
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }
}
