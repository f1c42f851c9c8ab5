/*
 * Starts a camera capture or gallery pick for an activity and turns the activity result into a
 * local file path for a PickCallback. pick stores the callback, plus the target file for the
 * camera, and launches with request code 4301 for the camera or 4302 for the gallery. The host
 * activity must then route onActivityResult to handleActivityResult. Only one request runs at a
 * time. Every path clears the pending state before calling back once, with a path, with null on
 * cancel or an empty result, or with a PickError.
 */
package app.assist3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import callbacks.PickCallback;
import io.flutter.plugin.common.MethodChannel;
import streams.StreamUtil;
import util.CloseUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImagePicker {

    public static MethodChannel.Result pendingResult;

    public final Activity activity;

    /**
     * Non-null while a pick is outstanding; pick also uses it as the busy flag.
     */
    public PickCallback pendingCallback;

    /**
     * Camera output file, set only for camera picks and deleted whenever the pick does not yield a
     * usable file.
     */
    public File pendingFile;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false for other request codes so the host can handle them. True means the result
        // was consumed, even when no pick was pending.
        if (requestCode != 4301 && requestCode != 4302) {
            return false;
        }
        PickCallback callback = this.pendingCallback;
        if (callback == null) {
            return true;
        }
        try {
            // Any code other than Activity.RESULT_OK (-1) counts as a cancel: the callback gets a
            // null path and no error.
            if (resultCode != -1) {
                File file = this.pendingFile;
                if (file != null) {
                    file.delete();
                }
                this.pendingCallback = null;
                this.pendingFile = null;
                callback.onResult(null, null);
                return true;
            }
            String absolutePath;
            // The camera writes into the file this class supplied, so success is judged only by
            // that file existing with non-zero length; the returned intent is ignored.
            if (requestCode == 4301) {
                File file = this.pendingFile;
                if (file != null && file.exists() && file.length() > 0L) {
                    absolutePath = file.getAbsolutePath();
                } else {
                    absolutePath = null;
                }
            } else if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // A gallery pick returns a content URI, which is copied into the cache so a
                    // local file path can be returned.
                    absolutePath = copyToCache(uri);
                } else {
                    absolutePath = null;
                }
            } else {
                absolutePath = null;
            }
            // On a null path the camera file is deleted so empty captures do not pile up in the
            // cache.
            if (absolutePath == null) {
                File file = this.pendingFile;
                if (file != null) {
                    file.delete();
                }
            }
            this.pendingCallback = null;
            this.pendingFile = null;
            callback.onResult(absolutePath, null);
            return true;
        } catch (Exception e) {
            File file = this.pendingFile;
            if (file != null) {
                file.delete();
            }
            this.pendingCallback = null;
            this.pendingFile = null;
            String message = e.getMessage();
            callback.onResult(null, new PickError("pick_failed", message == null ? "读取照片失败" : message));
            return true;
        }
    }

    // Copies the picked image into the cache; the copy is removed again unless it ends up non-empty.
    public final String copyToCache(Uri uri) throws IOException {
        // Copies go to cache/photo_import as import_<millis>.jpg, whatever the source format.
        File photoDir = new File(this.activity.getCacheDir(), "photo_import");
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        String fileName = "import_" + System.currentTimeMillis() + ".jpg";
        File target = new File(photoDir, fileName);
        InputStream input = this.activity.getContentResolver().openInputStream(uri);
        // A null stream from the resolver returns null before any file is created.
        if (input == null) {
            return null;
        }
        boolean success = false;
        try {
            try {
                FileOutputStream output = new FileOutputStream(target);
                try {
                    StreamUtil.copy(input, output);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseUtil.closeFinally(output, e);
                    }
                }
                output.close();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseUtil.closeFinally(input, e);
                }
            }
            input.close();
            // Only a non-empty copy counts. The finally block deletes the target on every other
            // outcome, including exceptions.
            if (target.exists() && target.length() > 0) {
                success = true;
            }
            return success ? target.getAbsolutePath() : null;
        } finally {
            if (!success) {
                target.delete();
            }
        }
    }

    public final void pick(String source, PickCallback callback) {
        // A second pick while one is pending is rejected as busy, and the first request is left
        // untouched.
        if (this.pendingCallback != null) {
            callback.onResult(null, new PickError("busy", "已有选图请求在进行中"));
            return;
        }
        final Activity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            callback.onResult(null, new PickError("pick_failed", "当前页面已关闭"));
            return;
        }
        this.pendingCallback = callback;
        try {
            if (source.equals("camera")) {
                final File file = new File(activity.getCacheDir(), "photo_capture");
                if (!file.exists()) {
                    file.mkdirs();
                }
                final File captureFile = new File(file, "cap_" + System.currentTimeMillis() + ".jpg");
                // The camera app writes through a FileProvider URI whose authority is the package
                // name plus ".fileprovider"; it must match the provider declared for the app.
                final Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", captureFile);
                this.pendingFile = captureFile;
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(intent, 4301);
            } else {
                // API 33 and later use the system photo-picker action; older versions fall back to
                // OPEN_DOCUMENT limited to openable documents. Both are filtered to image types.
                Intent intent2 = Build.VERSION.SDK_INT >= 33 ? new Intent("android.provider.action.PICK_IMAGES") : new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE");
                intent2.setType("image/*");
                activity.startActivityForResult(intent2, 4302);
            }
        } catch (Exception e) {
            // If building the URI or starting the activity throws, the pending state is cleared so
            // a later pick is not stuck as busy.
            this.pendingCallback = null;
            this.pendingFile = null;
            String message = e.getMessage();
            callback.onResult(null, new PickError("pick_failed", message == null ? "无法打开相机/相册" : message));
        }
    }
}
