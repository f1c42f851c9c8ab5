/*
 * Each method forwards straight to a platform constructor or setter and keeps no state. Callers
 * must make sure the running API level provides the call, as ConnectionTracker does by checking
 * for level 29 before binding.
 */
package app.windowcompat;

import app.connection.ServiceConnectionCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.media.ImageReader;
import android.view.SurfaceControl;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

/**
 * Bundles windowing, capture and service-binding calls of newer platform levels.
 */
public abstract class WindowApis {

    public static SurfaceControl.Builder newSurfaceControlBuilder() {
        return new SurfaceControl.Builder();
    }

    public static void showSurface(SurfaceControl.Transaction t, SurfaceControl sc) {
        t.setVisibility(sc, true);
    }

    public static void hideSurface(SurfaceControl.Transaction t, SurfaceControl sc) {
        t.setVisibility(sc, false);
    }

    /**
     * ImageFormat.PRIVATE images hold buffers whose layout is left to the device, so their pixels
     * cannot be read through the image planes.
     */
    public static ImageReader createPrivateImageReader(int width, int height) {
        return ImageReader.newInstance(width, height,
                android.graphics.ImageFormat.PRIVATE,
                7, 256L);
    }

    /**
     * Up to three RGBA_8888 images may be acquired at once, and their buffers may be sampled by
     * the GPU and rendered into.
     */
    public static ImageReader createImageReader(int width, int height) {
        return ImageReader.newInstance(width, height,
                android.graphics.PixelFormat.RGBA_8888, 3,
                android.hardware.HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE
                        | android.hardware.HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
    }

    public static Insets bottomInsets(int bottom) {
        return Insets.of(0, 0, 0, bottom);
    }

    public static void applySystemInsets(WindowInsets.Builder b, Insets i) {
        b.setSystemWindowInsets(i);
    }

    public static void applyStableInsets(WindowInsets.Builder b, Insets i) {
        b.setStableInsets(i);
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets src) {
        return new WindowInsets.Builder(src);
    }

    /**
     * 4225 is 0x1081, the three flags in the comment ORed together, the same set ConnectionTracker
     * uses in its fallback. This Executor overload of bindService exists from API 29.
     */
    public static boolean bindServiceWithFlags(Context ctx, Intent intent,
                                               Executor executor, ServiceConnectionCallback conn) {
        // BIND_AUTO_CREATE | BIND_ADJUST_WITH_ACTIVITY | BIND_INCLUDE_CAPABILITIES
        return ctx.bindService(intent, 4225, executor, conn);
    }

    public static void noOp() {
    }
}
