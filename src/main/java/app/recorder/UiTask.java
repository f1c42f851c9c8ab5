/*
 * Share-capture UI step posted by the image import (TaskRunnable 20) after each saved image:
 * shows the image's thumbnail and the progress of the import so far (saved images over shared
 * images).
 */
package app.recorder;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import com.qualelin.shannian.ShareCaptureActivity;

public final class UiTask implements Runnable {
    public final ShareCaptureActivity activity;
    public final Bitmap thumbnail;
    public final ArrayList saved;
    public final List requested;
    public final int kind;

    public UiTask(ShareCaptureActivity activity, Bitmap thumbnail, ArrayList saved, List requested, int kind) {
        this.activity = activity;
        this.thumbnail = thumbnail;
        this.saved = saved;
        this.requested = requested;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.finished.get()) {
            activity.addThumbnail(thumbnail);
            activity.updateProgress(saved.size(), requested.size(), false);
        }
    }
}
