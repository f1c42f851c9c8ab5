/*
 * A transparent activity that runs exactly one photo pick through ImagePicker and then
 * closes. onCreate reads the photo source from the intent, defaulting to gallery, and starts the
 * pick. The pick callback marks the result as sent, answers the shared pendingResult with the path or
 * error and restores the voice session, then finishes the activity. onActivityResult
 * lets the handler consume its own results first. onDestroy deletes the handler's temp file and
 * detaches its callback. If no result was sent, it fails the shared static pendingResult once and
 * tells AssistController the picker closed.
 */
package com.qualelin.shannian;


import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import java.io.File;

import app.assist3.AssistController;
import app.assist3.ImagePicker;
import io.flutter.plugin.common.MethodChannel;

public final class AssistPhotoProxyActivity extends Activity {

    /**
     * Set once a result has gone out, so onDestroy does not report an error as well.
     */
    public boolean resultSent;
    public ImagePicker handler;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (handler.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        handler = new ImagePicker(this);

        // A recreated instance finishes without restarting the pick. Its onDestroy still fails any
        // waiting pendingResult, because resultSent is false.
        if (savedInstanceState != null) {
            // 被系统重建时不恢复，直接关闭
            finish();
            return;
        }

        String source = "gallery";
        Intent i = getIntent();
        if (i != null) {
            String intentSource = i.getStringExtra("photo_source");
            if (intentSource != null) {
                source = intentSource;
            }
        }

        handler.pick(source, (path, error) -> {
            resultSent = true;
            MethodChannel.Result pending = ImagePicker.pendingResult;
            if (pending != null) {
                ImagePicker.pendingResult = null;
                if (error != null) {
                    pending.error(error.code, error.message, null);
                } else {
                    pending.success(path);
                }
                AssistController.restoreSession();
            }
            finish();
        });
    }

    @Override
    public final void onDestroy() {
        ImagePicker pickHandler = this.handler;
        File tempFile = pickHandler.pendingFile;
        if (tempFile != null) {
            tempFile.delete();
        }
        pickHandler.pendingCallback = null;
        pickHandler.pendingFile = null;
        if (!resultSent) {
            resultSent = true;
            MethodChannel.Result pending = ImagePicker.pendingResult;
            if (pending != null) {
                // Cleared before error is called, so the result is reported at most once even if
                // error throws.
                ImagePicker.pendingResult = null;
                try {
                    pending.error("pick_failed", "选图页面已关闭", null);
                } catch (Exception ignored) {
                }
                AssistController.restoreSession();
            }
        }
        super.onDestroy();
    }
}
