/*
 * Fixes, once per instance, the position an overlay view should settle at. On each timer tick it
 * posts a kind 0 OverlayTaskRunnable through service.o, which moves the view a step and cancels
 * this task on arrival.
 */
package app.channel;

import app.common.OverlayConfig;

import android.graphics.Point;
import android.view.WindowManager;

import flutter.overlay.window.flutter_overlay_window.OverlayService;

import java.util.TimerTask;

public final class OverlaySnapTask extends TimerTask {
    public final OverlayService service;
    public final int posX;
    public int posY;
    public final WindowManager.LayoutParams layoutParams;

    public OverlaySnapTask(OverlayService service) {
        this.service = service;
        layoutParams = (WindowManager.LayoutParams) service.k.getLayoutParams();
        posY = service.r;
        Point screenSize = service.t;
        // The left and right sides take the vertical target from service.r. With a 1080-pixel
        // screen, a 100-pixel view and x 600, auto sees a centre of 650, which is beyond 540, and
        // targets 980. An unknown side targets the current position, so the first tick ends the
        // snap.
        switch (OverlayConfig.snapSide) {
            case "left":
                posX = 0;
                break;
            case "right":
                posX = screenSize.x - service.k.getWidth();
                break;
            case "auto": {
                int centerX = layoutParams.x + service.k.getWidth() / 2;
                if (centerX > screenSize.x / 2) {
                    posX = screenSize.x - service.k.getWidth();
                } else {
                    posX = 0;
                }
                break;
            }
            default:
                posX = layoutParams.x;
                posY = layoutParams.y;
        }
    }

    @Override
    public final void run() {
        service.o.post(new OverlayTaskRunnable(0, this));
    }
}
