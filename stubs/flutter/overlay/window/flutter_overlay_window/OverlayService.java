// Stand-in for the flutter_overlay_window plugin's OverlayService (R8 member names): w = the running service, j = its WindowManager while an overlay is shown, k = the overlay view, a = dp to px, b = move the overlay.
package flutter.overlay.window.flutter_overlay_window;

import android.app.Service;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import io.flutter.plugin.common.MethodChannel;
import java.util.Timer;

public class OverlayService extends Service {
    /** The running service, null when none runs. */
    public static OverlayService w;

    /** The window manager holding the overlay view; null while no overlay is shown. */
    public WindowManager j;
    /** The overlay view. */
    public View k;
    /** The click-through window flag value. */
    public int n = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    public final Handler o = new Handler(Looper.getMainLooper());
    /** The vertical position the overlay snaps back to. */
    public int r;
    /** The screen size. */
    public final Point t = new Point();
    /** The timer running the snap animation. */
    public Timer u_3;

    @Override
    public void onCreate() {
        super.onCreate();
        w = this;
    }

    @Override
    public void onDestroy() {
        if (w == this) {
            w = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** dp to pixels on this display. */
    public int a(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** Moves the overlay to (x, y) dp (-1999 = -1) and answers true, or false when no overlay is shown. */
    public void b(Integer x, Integer y, MethodChannel.Result result) {
        if (j == null) {
            result.success(Boolean.FALSE);
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) k.getLayoutParams();
        params.x = x == -1999 ? -1 : a(x);
        params.y = y == -1999 ? -1 : a(y);
        j.updateViewLayout(k, params);
        result.success(Boolean.TRUE);
    }
}
